package Interfaces;

import DataTypes.Document;

import java.util.Vector;

/*
 * protocol for getting the result from objects, which should get as input
 * parameter Document or Vector<Document>
 *
 * each class, that wants to send results to this type of objects must implement
 * this interface
 * */
public interface DocumentTypeInputProtocol {

    /*
     * @var: Document
     * send next object in process
     * */
    public void sendDocumentToProcess(Document document);


    /*
     * @var: Vector<Document>
     * send next object in process
     * */
    public void sendDocumentToProcess(Vector<Document> document);

}
