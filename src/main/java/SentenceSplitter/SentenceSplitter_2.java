/*
 * Turns incoming documents into sentence lists with a pluggable algorithm and forwards the results
 * to every connected receiver. Each document's text is passed to the algorithm through setText and
 * then tokenize, and the sentences are wrapped in a SplittedDocument that carries the same ID and
 * name. Receivers are registered with connectProcessToSplittedDocumentOut and called in the order
 * they were added. A batch of documents is split completely before any receiver sees it.
 */
package SentenceSplitter;

import DataTypes.Document;
import DataTypes.Sentence;
import DataTypes.SplittedDocument;

import Interfaces.DocumentTypeInputProtocol;
import Interfaces.SplittedDocumentTypeInputProtocol;
import Interfaces.TokenizerInterface;

import java.util.ArrayList;
import java.util.Vector;

/*
 * document splitter for extracting sentences from
 * its reference to our input Document
 * */
public class SentenceSplitter_2<T> implements DocumentTypeInputProtocol {

    /*
     * technique for extracting sentences
     */
    private T splittingAlgorithm;


    /*
     * used for sending output to different processes
     */
    private ArrayList<SplittedDocumentTypeInputProtocol> outputs;


    /**
     * The algorithm is stored as T but used only through a cast to TokenizerInterface, so an
     * object that does not implement it is accepted here and fails with ClassCastException on the
     * first document.
     */
    public SentenceSplitter_2(T algorithm) {
        super();

        this.splittingAlgorithm = algorithm;
        this.outputs = new ArrayList<SplittedDocumentTypeInputProtocol>();
    }


    @Override
    public void sendDocumentToProcess(Document document) {

        ((TokenizerInterface) this.splittingAlgorithm).setText(document.getText());
        // setText must come before tokenize, since the one algorithm instance is reused for every
        // document and keeps the last text it was given.
        Vector<Sentence> sentences = ((TokenizerInterface) this.splittingAlgorithm).tokenize();

        SplittedDocument<Sentence> sd = new SplittedDocument<Sentence>(document.getDocumentID(),
                document.getDocumentName(), sentences);

        // Every receiver gets the same SplittedDocument object, so any change one receiver makes
        // to it would be seen by those called after it.
        for (SplittedDocumentTypeInputProtocol sdtip : this.outputs) {
            sdtip.sendSplittedDocumentToProcess(sd);
        }
    }

    @Override
    public void sendDocumentToProcess(Vector<Document> document) {
        Vector<SplittedDocument<Sentence>> sds = new Vector<SplittedDocument<Sentence>>();

        for (Document doc : document) {
            ((TokenizerInterface) this.splittingAlgorithm).setText(doc.getText());
            Vector<Sentence> sentences = ((TokenizerInterface) this.splittingAlgorithm).tokenize();

            SplittedDocument<Sentence> sd = new SplittedDocument<Sentence>(doc.getDocumentID(),
                    doc.getDocumentName(), sentences);
            sds.add(sd);

        }

        // The whole batch goes to each receiver once, as the same vector object; an empty input
        // still sends an empty vector.
        for (SplittedDocumentTypeInputProtocol sdtip : this.outputs) {
            sdtip.sendSplittedDocumentToProcess(sds);
        }

    }

    /*
     * connect class with others which implement method sendSplittedDocumentToProcess
     */
    public boolean connectProcessToSplittedDocumentOut(
            SplittedDocumentTypeInputProtocol... newInput) {
        // Returns the result of the last add, which ArrayList always reports as true, so false
        // means only that no receiver was passed. Duplicates are kept, and such a receiver gets
        // each result twice.
        boolean flag = false;

        for (SplittedDocumentTypeInputProtocol splittedDocumentTypeInputProtocol : newInput) {
            flag = this.outputs.add(splittedDocumentTypeInputProtocol);
        }

        return flag;
    }

    /*
     * disconnect an object from using its output
     */
    public boolean disconnectProcessToSplittedDocumentOut(
            SplittedDocumentTypeInputProtocol objectToDisconnect) {

        // Removes only the first matching occurrence, found by equals.
        return this.outputs.remove(objectToDisconnect);
    }


    /**
     * Returns the live list, so changing it changes who receives output.
     */
    public ArrayList<SplittedDocumentTypeInputProtocol> getOutputs() {
        return outputs;
    }


    public void setOutputs(ArrayList<SplittedDocumentTypeInputProtocol> outputs) {
        this.outputs = outputs;
    }


    public T getSplittingAlgorithm() {
        return splittingAlgorithm;
    }


    public void setSplittingAlgorithm(T splittingAlgorithm) {
        this.splittingAlgorithm = splittingAlgorithm;
    }

}
