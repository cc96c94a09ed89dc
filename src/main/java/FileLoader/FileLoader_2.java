package FileLoader;

import Configurations.Configurations_2;

import DataTypes.Document;

import Interfaces.DocumentTypeInputProtocol;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Reads one text file into a Document and pushes it to every connected process. The path comes
 * from the "filePath" configuration key or from the constructor.
 */
public final class FileLoader_2 {
	private String filePath;
	private ArrayList<DocumentTypeInputProtocol> outputs;
	
	public FileLoader_2() throws Exception{
		if(LoadProperties()){
			this.outputs = new  ArrayList<DocumentTypeInputProtocol>();
		}else
			throw new Exception("Configuration not created");
	}
	
	public FileLoader_2(String filePath) {
		this.filePath = filePath;
		this.outputs = new  ArrayList<DocumentTypeInputProtocol>();
	}
	
	/***Получение значения заданного свойства**
	 * @return true, если требуемое свойство инициализировано, иначе false
	 */
	public boolean LoadProperties(){
		// With no configuration created, filePath keeps its current value; the result only reports
		// whether it is non-null.
		if(Configurations_2.isConfigurationCreated())
			this.filePath = Configurations_2.createConfigurations().getPropertyWithKey(Configurations_2.FILE_PATH_KEY);
		if(this.filePath != null)
			return true;
		return false;
	}
	
	/**
	 * Считывание файла
	 * @return Считанный файл, представленный в виде документа
	 * @throws IOException
	 */
	public Document readFile() throws IOException{
		File file = new File(filePath);
		StringBuffer text = new StringBuffer();
		String line =  "";
		BufferedReader br = new BufferedReader(new FileReader(file));
		while((line = br.readLine())!=null){
			// readLine drops line terminators, so each line gets "\n" back. For example, "a\r\nb"
			// becomes "a\nb\n".
			text.append(line+"\n");
		}
		br.close();
		// The ID is always 1 for this loader.
		Document document = new Document(1 , file.getName(), text.toString());
		if(outputs.size()>0){
			// Every output receives the same Document instance, in connection order.
			for(DocumentTypeInputProtocol dtip : outputs){
				dtip.sendDocumentToProcess(document);
			}
			return document;
		}else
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
			// Returns true when at least one process was given, since ArrayList.add always returns
			// true. A call with no arguments returns false.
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

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public ArrayList<DocumentTypeInputProtocol> getOutputs() {
		return outputs;
	}

	public void setOutputs(ArrayList<DocumentTypeInputProtocol> outputs) {
		this.outputs = outputs;
	}	
	
}
