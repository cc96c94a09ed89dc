package Interfaces;

import DataTypes.Sentence;
import DataTypes.SplittedDocument;

import java.util.Vector;

/*
* protocol for getting the result from objects, which should get as input
* parameter SplittedDocument<Sentence> or Vector<SplittedDocument<Sentence>>
*
* each class, that wants to send results to this type of objects must implement
* this interface
* */
public interface SplittedDocumentTypeInputProtocol {

    /*
     * @var: SplittedDocument<Sentence>
     * send next object in process
     * */
    public void sendSplittedDocumentToProcess(SplittedDocument<Sentence> document);


    /*
     * @var: Vector<SplittedDocument<Sentence>>
     * send next object in process
     * */
    public void sendSplittedDocumentToProcess(Vector<SplittedDocument<Sentence>> document);

}
