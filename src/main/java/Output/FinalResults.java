/*
 * Keeps the latest output of each pipeline stage in static fields so other code can read it back
 * through the static getters after the stages have run. Because it implements every stage's input
 * protocol, an instance can be connected as a receiver to each stage. All instances write to the
 * same shared fields, so the last delivery of a given type wins, whichever instance received it.
 * Nothing is accumulated: each delivery replaces the value stored before it.
 */
package Output;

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

public final class FinalResults implements DocumentTypeInputProtocol, DocumentTokensTypeInputProtocol,
        SplittedDocumentTypeInputProtocol, StemmerTypeInputProtocol, StatisticTypeInputProtocol {

    /**
     * Each field is null until its send method or setter is first called, and the getters return
     * that null as it is.
     */
    private static Vector<Document> fileLoaderResults;
    private static Vector<SplittedDocument<Sentence>> sentenceSplitterResults;
    private static Vector<SplittedDocument<SentenceTokens>> tokenizerResults;
    private static Vector<SplittedDocument<StemmedData>> stemmerResults;
    private static StatisticsResultData statisticsResultData;


    @Override
    public void sendStatisticsToProcess(StatisticsResultData data) {
        // Replaces any earlier statistics; only the most recent result is held.
        statisticsResultData = data;
    }

    @Override
    public void sendDocumentTokensStemToProcess(SplittedDocument<StemmedData> document) {
        // A single document is wrapped in a fresh one-element vector, dropping whatever earlier
        // deliveries of this type were stored, so the getter sees a vector whether the stage sent
        // one document or many.
        stemmerResults = new Vector<>();
        stemmerResults.add(document);
    }


    @Override
    public void sendDocumentTokensStemToProcess(Vector<SplittedDocument<StemmedData>> document) {
        // Stores the caller's own vector reference, so later changes the caller makes to that
        // vector show through getStemmerResults.
        stemmerResults = document;
    }

    @Override
    public void sendSplittedDocumentToProcess(SplittedDocument<Sentence> document) {
        // Same replace-on-every-call rule as for the stemmer results: one document becomes a
        // one-element vector.
        sentenceSplitterResults = new Vector<>();
        sentenceSplitterResults.add(document);
    }

    @Override
    public void sendSplittedDocumentToProcess(Vector<SplittedDocument<Sentence>> document) {
        sentenceSplitterResults = document;
    }

    @Override
    public void sendDocumentTokensToProcess(SplittedDocument<SentenceTokens> document) {
        tokenizerResults = new Vector<>();
        tokenizerResults.add(document);
    }

    @Override
    public void sendDocumentTokensToProcess(Vector<SplittedDocument<SentenceTokens>> document) {
        tokenizerResults = document;
    }

    @Override
    public void sendDocumentToProcess(Document document) {
        fileLoaderResults = new Vector<>();
        fileLoaderResults.add(document);
    }

    @Override
    public void sendDocumentToProcess(Vector<Document> document) {
        fileLoaderResults = document;
    }

    /**
     * The static accessors let callers read results without holding the instance that was wired
     * into the pipeline; the setters overwrite the same fields the send methods use.
     */
    public static Vector<Document> getFileLoaderResults() {
        return fileLoaderResults;
    }

    public static void setFileLoaderResults(Vector<Document> fileLoaderResults) {
        FinalResults.fileLoaderResults = fileLoaderResults;
    }

    public static Vector<SplittedDocument<Sentence>> getSentenceSplitterResults() {
        return sentenceSplitterResults;
    }

    public static void setSentenceSplitterResults(Vector<SplittedDocument<Sentence>> sentenceSplitterResults) {
        FinalResults.sentenceSplitterResults = sentenceSplitterResults;
    }

    public static Vector<SplittedDocument<SentenceTokens>> getTokenizerResults() {
        return tokenizerResults;
    }

    public static void setTokenizerResults(Vector<SplittedDocument<SentenceTokens>> tokenizerResults) {
        FinalResults.tokenizerResults = tokenizerResults;
    }

    public static Vector<SplittedDocument<StemmedData>> getStemmerResults() {
        return stemmerResults;
    }

    public static void setStemmerResults(Vector<SplittedDocument<StemmedData>> stemmerResults) {
        FinalResults.stemmerResults = stemmerResults;
    }

    public static StatisticsResultData getStatisticsResultData() {
        return statisticsResultData;
    }

    public static void setStatisticsResultData(StatisticsResultData statisticsResultData) {
        FinalResults.statisticsResultData = statisticsResultData;
    }

}
