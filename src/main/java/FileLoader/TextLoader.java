package FileLoader;

import DataTypes.Document;

import Interfaces.DocumentTypeInputProtocol;

import java.util.ArrayList;

/**
 * Класс для преображения текста в  Document
 *
 */
public final class TextLoader {
	
	/**
	 * Загружаемый текст
	 */
	private String text;
	/**
	 * ID загружаемого тектса
	 */
	private int textID;
	/**
	 * Название даннного текста
	 */
	private String textName;
	
	/**
	 * Загруженный документ
	 */
	private Document document;

	/**
	 * Список процессов принимающих документ после его загрузки 
	 */
	private ArrayList<DocumentTypeInputProtocol> outputs;
	
	/**
	 * document stays null here, so proceedDocument sends nothing; startLoading builds the document
	 * from these values.
	 */
	public TextLoader(String text, int textID, String textName) {
		this.outputs = new ArrayList<DocumentTypeInputProtocol>();
		this.text = text;
		this.textID = textID;
		this.textName = textName;
	}

	/**
	 * Text, ID and name stay unset here. startLoading would build a new Document from those fields
	 * instead of passing doc on, so use proceedDocument.
	 */
	public TextLoader(Document doc) {
		this.outputs = new ArrayList<DocumentTypeInputProtocol>();
		this.setDocument(doc);
	}
	
	/**
	 * Forwards the stored document unchanged. With no document stored it sends nothing.
	 */
	public void proceedDocument(){
		if(document!=null){
			for(DocumentTypeInputProtocol dtip:outputs)
				dtip.sendDocumentToProcess(document);
		}
	}
	
	/**
	 * Загрузка текста
	 * @return Document начало цикла по обработке документа
	 */
	public Document startLoading(){
		// A new Document is built on every call and is not stored in the document field.
		Document document = null;
		// Without a name, the two-argument Document constructor is used.
		if(this.textName!=null)
			document = new Document(this.textID, this.textName, this.text);
		else
			document = new Document(this.textID, this.text);
		for(DocumentTypeInputProtocol dtip:outputs)
			dtip.sendDocumentToProcess(document);
		return document;
	}
	
	/**
	 * Присоединение процесса
	 * @param newInput Вводные данные нового процесса
	 * @return true Если данные успешно добавлены к списку данных процессов, иначе false
	 */
	public boolean connectProcessToDocumentOut(DocumentTypeInputProtocol... newInput){
		boolean flag = false;
		for(DocumentTypeInputProtocol documentTypeInputProtocol:newInput){
			flag = this.outputs.add(documentTypeInputProtocol);
		}
		return flag;
	}
	
	/**
	 * Отключение процесса
	 * @param objectToDisconnect Вводные данные отключаемого процесса
	 * @return true Если данные присутствовали в списке данных ждущих процессов, иначе false
	 */
	public boolean disconnectProcessFromDocumentOut(DocumentTypeInputProtocol objectToDisconnect){
		return this.outputs.remove(objectToDisconnect);
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getTextID() {
		return textID;
	}

	public void setTextID(int textID) {
		this.textID = textID;
	}

	public String getTextName() {
		return textName;
	}

	public void setTextName(String textName) {
		this.textName = textName;
	}

	public ArrayList<DocumentTypeInputProtocol> getOutputs() {
		return outputs;
	}

	public void setOutputs(ArrayList<DocumentTypeInputProtocol> outputs) {
		this.outputs = outputs;
	}

	public Document getDocument() {
		return document;
	}

	public void setDocument(Document document) {
		this.document = document;
	}
}
