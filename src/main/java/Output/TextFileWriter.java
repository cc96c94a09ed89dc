/*
 * Writes each stage's output to disk under one directory, savingPath, whenever a pipeline stage
 * delivers it. Each text-producing send method builds a file name from a stage-specific prefix
 * plus the document name or, when that is null, the document ID with a .txt suffix, then lets the
 * document save itself through saveToFile. The vector variants apply the same naming to each
 * element in order. The directory comes from the constructor argument or from the shared
 * configuration through LoadProperties, and every save passes it along.
 */
package Output;

import Configurations.Configurations_2;

import DataTypes.Document;
import DataTypes.Sentence;
import DataTypes.SentenceTokens;
import DataTypes.SplittedDocument;
import DataTypes.StatisticsResultData;
import DataTypes.StemmedData;

import Interfaces.DocumentTokensTypeInputProtocol;
import Interfaces.DocumentTypeInputProtocol;
import Interfaces.SplittedDocumentTypeInputProtocol;
import Interfaces.StatisticTypeInputProtocol;
import Interfaces.StemmerTypeInputProtocol;

import java.util.Vector;

public final class TextFileWriter implements DocumentTypeInputProtocol, SplittedDocumentTypeInputProtocol,
        DocumentTokensTypeInputProtocol, StemmerTypeInputProtocol, StatisticTypeInputProtocol {

    /**
     * Directory handed to every saveToFile and saveToExcelFile call; null until a constructor,
     * LoadProperties or setSavingPath sets it.
     */
    private String savingPath;

    private final String constName = "doc_";

    /**
     * The prefix marks which stage produced a file, so the outputs of different stages for the
     * same document get different names, for example FL_ versus SS_.
     */
    private final String fileLoaderPref = "FL_";

    private final String sentenceSplitterPref = "SS_";

    private final String tokenizerPref = "Tok_";

    private final String stemmerPref = "ST_";

    private final String statisticsPref = "Stat_";

    public TextFileWriter(String savingPath) {
        super();
        this.savingPath = savingPath;
    }

    /**
     * Construction fails with an exception when no saving path can be obtained from the
     * configuration, so an instance built this way starts with a non-null savingPath.
     */
    public TextFileWriter() throws Exception {
        super();

        if (!LoadProperties()) {
            throw (new Exception("Configuration not created"));
        }

    }


    /**
     * Reads the path from the configuration only if one has already been created; otherwise
     * savingPath keeps its current value. The result reports whether savingPath is non-null
     * afterwards, so an instance that already had a path returns true even without a
     * configuration.
     */
    public boolean LoadProperties() {
        if (Configurations_2.isConfigurationCreated()) {

            savingPath = Configurations_2.createConfigurations().getPropertyWithKey(Configurations_2.SAVING_PATH_KEY);
        }

        if (savingPath != null) {
            return true;
        }

        return false;
    }

    @Override
    public void sendSplittedDocumentToProcess(SplittedDocument<Sentence> document) {

        String fileName;

        // A document named report.txt is saved as SS_report.txt, with no extension added; an
        // unnamed document with ID 7 becomes SS_7.txt.
        if ((document.getDocumentName() != null)) {

            fileName = this.sentenceSplitterPref + document.getDocumentName();

        } else {
            fileName = this.sentenceSplitterPref + document.getDocumentID() + ".txt";
        }

        document.saveToFile(fileName, savingPath);
    }

    @Override
    public void sendSplittedDocumentToProcess(Vector<SplittedDocument<Sentence>> document) {

        String fileName;

        // An empty vector writes nothing; each element is named by the same rule as the
        // single-document method.
        for (SplittedDocument<Sentence> splittedDocument : document) {

            if ((splittedDocument.getDocumentName() != null)) {

                fileName = this.sentenceSplitterPref + splittedDocument.getDocumentName();

            } else {
                fileName = this.sentenceSplitterPref + splittedDocument.getDocumentID() + ".txt";
            }

            splittedDocument.saveToFile(fileName, savingPath);

        }

    }


    @Override
    public void sendDocumentToProcess(Document document) {

        String fileName;

        // File loader output uses FL_, so an unnamed document with ID 3 is written as FL_3.txt.
        if ((document.getDocumentName() != null)) {

            fileName = this.fileLoaderPref + document.getDocumentName();

        } else {
            fileName = this.fileLoaderPref + document.getDocumentID() + ".txt";
        }

        document.saveToFile(fileName, savingPath);
    }

    @Override
    public void sendDocumentToProcess(Vector<Document> document) {

        String fileName;

        for (Document singleDocument : document) {

            if ((singleDocument.getDocumentName() != null)) {

                fileName = this.fileLoaderPref + singleDocument.getDocumentName();

            } else {
                fileName = this.fileLoaderPref + singleDocument.getDocumentID() + ".txt";
            }

            singleDocument.saveToFile(fileName, savingPath);

        }

    }


    @Override
    public void sendDocumentTokensToProcess(SplittedDocument<SentenceTokens> document) {

        String fileName;

        if ((document.getDocumentName() != null)) {

            // Tokenizer output uses Tok_; a named document keeps its name unchanged after the
            // prefix.
            fileName = this.tokenizerPref + document.getDocumentName();

        } else {
            fileName = this.tokenizerPref + document.getDocumentID() + ".txt";
        }

        document.saveToFile(fileName, savingPath);
    }

    @Override
    public void sendDocumentTokensToProcess(Vector<SplittedDocument<SentenceTokens>> document) {

        String fileName;

        for (SplittedDocument<SentenceTokens> splittedDocument : document) {

            if ((splittedDocument.getDocumentName() != null)) {

                fileName = this.tokenizerPref + splittedDocument.getDocumentName();

            } else {
                fileName = this.tokenizerPref + splittedDocument.getDocumentID() + ".txt";
            }

            splittedDocument.saveToFile(fileName, savingPath);

        }

    }


    @Override
    public void sendDocumentTokensStemToProcess(SplittedDocument<StemmedData> document) {

        String fileName;

        if ((document.getDocumentName() != null)) {

            // Stemmer output uses ST_, with the same name-or-ID rule.
            fileName = this.stemmerPref + document.getDocumentName();

        } else {
            fileName = this.stemmerPref + document.getDocumentID() + ".txt";
        }


        document.saveToFile(fileName, savingPath);
    }

    @Override
    public void sendDocumentTokensStemToProcess(Vector<SplittedDocument<StemmedData>> document) {

        String fileName;

        for (SplittedDocument<StemmedData> splittedDocument : document) {

            if ((splittedDocument.getDocumentName() != null)) {

                fileName = this.stemmerPref + splittedDocument.getDocumentName();

            } else {
                fileName = this.stemmerPref + splittedDocument.getDocumentID() + ".txt";
            }

            splittedDocument.saveToFile(fileName, savingPath);

        }

    }


    @Override
    public void sendStatisticsToProcess(StatisticsResultData data) {
        // The workbook goes to this writer's savingPath, like the text files; the file name is fixed.
        data.saveToExcelFile("Stat_Ex.xls", savingPath);
    }

    public String getSavingPath() {
        return savingPath;
    }

    /**
     * A new path affects only later saves; files already written stay where they are.
     */
    public void setSavingPath(String savingPath) {
        this.savingPath = savingPath;
    }

    public String getConstName() {
        return constName;
    }

    /**
     * The prefix getters expose the fixed strings, so other code can predict the file names this
     * writer produces.
     */
    public String getFileLoaderPref() {
        return fileLoaderPref;
    }

    public String getSentenceSplitterPref() {
        return sentenceSplitterPref;
    }

    public String getTokenizerPref() {
        return tokenizerPref;
    }

    public String getStemmerPref() {
        return stemmerPref;
    }

    public String getStatisticsPref() {
        return statisticsPref;
    }


}
