package Interfaces;

import DataTypes.SentenceTokens;
import DataTypes.SplittedDocument;

import java.util.Vector;

/*
* protocol for getting the result from objects, which should get as input
* parameter SplittedDocument<SentenceTokens> or Vector<SplittedDocument<SentenceTokens>>
*
* each class, that wants to send results to this type of objects must implement
* this interface
* */
public interface DocumentTokensTypeInputProtocol {

    /*
     * @var: SplittedDocument<SentenceTokens>
     * send next object in process
     * */
    public void sendDocumentTokensToProcess(SplittedDocument<SentenceTokens> document);


    /*
     * @var: Vector<SplittedDocument<SentenceTokens>>
     * send next object in process
     * */
    public void sendDocumentTokensToProcess(Vector<SplittedDocument<SentenceTokens>> document);

}
