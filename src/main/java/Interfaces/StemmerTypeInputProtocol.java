package Interfaces;

import DataTypes.SplittedDocument;
import DataTypes.StemmedData;

import java.util.Vector;

/*
* protocol for getting the result from objects, which should get as input
* parameter SplittedDocument<StemmedData> or Vector<SplittedDocument<StemmedData>>
*
* each class, that wants to send results to this type of objects must implement
* this interface
* */
public interface StemmerTypeInputProtocol {

    /*
     * @var: SplittedDocument<StemmedData>
     * send next object in process
     * */
    public void sendDocumentTokensStemToProcess(SplittedDocument<StemmedData> document);
    /*
     * @var: Vector<SplittedDocument<StemmedData>>
     * send next object in process
     * */
    public void sendDocumentTokensStemToProcess(Vector<SplittedDocument<StemmedData>> document);

}
