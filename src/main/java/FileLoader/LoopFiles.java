package FileLoader;

import Configurations.Configurations_2;

import DataTypes.Document;

import Interfaces.DocumentTypeInputProtocol;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Stack;
import java.util.Vector;

/***Класс обеспечивает рекструсивный проход по всем подкталогам указанного каталога, 
 * а также построчное считывание всех файлов в каждом каталоге и подкаталоге*
 *
 */
public final class LoopFiles {

	private String directoryPath;
	
	/**
	 * Index of the next file to read in files. It is -1 when the current directory holds no files.
	 */
	private int currentFileIndex;
	
	private ArrayList<DocumentTypeInputProtocol> outputs;
	
	private File directory;
	
	private File file;
	
	/**
	 * Subdirectories waiting to be read. Being a stack, the most recently pushed one is read next,
	 * so each subtree is finished before its siblings.
	 */
	private Stack<File> subdirectories;
	
	/**
	 * Holds only the files of the directory currently being read. Each loadDirectory replaces it.
	 */
	private Vector<File> files;
	
	private int numberOfReadFiles;

	/**
	 * The root is listed here, so files added to it after construction are not seen.
	 */
	public LoopFiles() throws Exception{
		if(LoadProperties()){
			this.directory = new File(directoryPath);
			if(directory.isDirectory()){
				this.numberOfReadFiles = 0;
				this.outputs = new ArrayList<DocumentTypeInputProtocol>();
				this.subdirectories = new Stack<File>();
				loadDirectory();
				// -1 makes hasMoreFiles false at once for an empty directory.
				this.currentFileIndex = files.size()>0?0:-1;
			}else
				throw new Exception("File by path is not directory");
		}else
			throw new Exception("Configuration not created");
	}

	public LoopFiles(String directoryPath) throws Exception {
		this.directoryPath = directoryPath;
		this.directory = new File(directoryPath);
		if(directory.isDirectory()){
			this.numberOfReadFiles = 0;
			this.outputs = new ArrayList<DocumentTypeInputProtocol>();
			this.subdirectories = new Stack<File>();
			loadDirectory();
			this.currentFileIndex = files.size()>0?0:-1;
		}else
			throw new Exception("File by path is not directory");
		
	}

	/**
	 * Получение значения заданного свойства
	 * @return true если требуемое свойство инициализировано, иначе false
	 */
	public boolean LoadProperties(){
		if(Configurations_2.isConfigurationCreated())
			this.directoryPath = Configurations_2.createConfigurations().getPropertyWithKey(Configurations_2.DIRECTORY_PATH_KEY);
		if(this.directoryPath != null)
			return true;
		return false;
	}

	/**
	 * Загрузка списка файлов и подкаталогов в загруженном  каталоге
	 */
	private void loadDirectory(){
		File[] list = directory.listFiles();
		this.files = new Vector<File>();
		// Subdirectories are pushed and regular files are listed. Entries that are neither are
		// dropped. A directory that cannot be listed gives null and is read as empty.
		if(list != null)
			for(File file:list)
				if(file.isDirectory())
					this.subdirectories.push(file);
				else if(file.isFile())
					this.files.add(file);		
	}
	
	/**
	 * Проверка на наличие в текущем каталоге непросмотренных файлов
	 * @return true если в каталоге имеются непросмотренные файлы, иначе false
	 */
	public boolean hasMoreFiles(){
		if(this.currentFileIndex>=0 && this.currentFileIndex<files.size())
			return true;
		return false;
	}
	
	/**Начало цикла просмотра файлов. 
	 * Если файл успешно загружен, он запускается по циклу обработки, затем загружается следующий файл
	 * **/
	public void startReading(boolean readSubdirectories){
		// subReading is true once no subdirectory is left to descend into. With readSubdirectories
		// false it stays true, so the loop ends after the current directory's files.
		boolean subReading = readSubdirectories?subdirectories.isEmpty():true; 
		while(!subReading || hasMoreFiles()){
			if(hasMoreFiles()){
				File file = files.get(this.currentFileIndex);
				// The index advances before reading, so a file that throws is skipped and not
				// retried forever.
				this.currentFileIndex++;
				try {
					BufferedReader br = new BufferedReader(new FileReader(file));
					StringBuffer text = new StringBuffer();
					String line =  "";
					while((line = br.readLine())!=null){
						text.append(line+"\n");
					}
					br.close();
					Document document = new Document(this.numberOfReadFiles++, file.getName(), text.toString());
					for(DocumentTypeInputProtocol dtip: this.outputs){
						dtip.sendDocumentToProcess(document);
					}				
				} catch (IOException e) {
					e.printStackTrace();
				}			
			}else if(!subdirectories.isEmpty()){
				// For example, a root with files a, b and subdirectories x, y is read as a, b,
				// then y and everything under y, then x.
				directory = subdirectories.pop();
				loadDirectory();
				this.currentFileIndex = files.size()>0?0:-1;
				subReading = readSubdirectories?subdirectories.isEmpty():true;
			}
		}
	}
	
	/**
	 * Reading consumes the index and the stack. A second call after a full pass reads nothing and
	 * still sends an empty collection to the outputs.
	 */
	public Vector<Document> readAllFiles(boolean readSubdirectories){
		Vector<Document> list = new Vector<Document>(); 
		boolean subReading = readSubdirectories?subdirectories.isEmpty():true; 
		while(!subReading || hasMoreFiles()){
			if(hasMoreFiles()){
				File file = files.get(this.currentFileIndex);
				this.currentFileIndex++;
				try {
					BufferedReader bw = new BufferedReader(new FileReader(file));
					StringBuffer text = new StringBuffer();
					String line =  "";
					while((line = bw.readLine())!=null){
						text.append(line+"\n");
					}
					bw.close();
					Document document = new Document(this.numberOfReadFiles++, file.getName(), text.toString());
					list.add(document);
				} catch (IOException e) {
					e.printStackTrace();
				}			
			}else if(!subdirectories.isEmpty()){
				directory = subdirectories.pop();
				loadDirectory();
				this.currentFileIndex = files.size()>0?0:-1;
				subReading = readSubdirectories?subdirectories.isEmpty():true;
			}
		}
		// Unlike startReading, which sends each document as it is read, everything is sent once at
		// the end.
		for(DocumentTypeInputProtocol dtip: this.outputs){
		dtip.sendDocumentToProcess(list);
	}	 
		return list;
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

	public String getDirectoryPath() {
		return directoryPath;
	}

	public void setDirectoryPath(String directoryPath) {
		this.directoryPath = directoryPath;
	}

	/**
	 * Returns the same index as getCurrentFileIndex.
	 */
	public int getCurrentFilePath() {
		return currentFileIndex;
	}

	public void setCurrentFilePath(int currentFileIndex) {
		this.currentFileIndex = currentFileIndex;
	}

	public ArrayList<DocumentTypeInputProtocol> getOutputs() {
		return outputs;
	}

	public void setOutputs(ArrayList<DocumentTypeInputProtocol> outputs) {
		this.outputs = outputs;
	}

	public File getDirectory() {
		return directory;
	}

	public void setDirectory(File directory) {
		this.directory = directory;
	}

	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}

	public int getCurrentFileIndex() {
		return currentFileIndex;
	}

	public void setCurrentFileIndex(int currentFileIndex) {
		this.currentFileIndex = currentFileIndex;
	}

	public Stack<File> getSubdirectories() {
		return subdirectories;
	}

	public void setSubdirectories(Stack<File> subdirectories) {
		this.subdirectories = subdirectories;
	}

	public Vector<File> getFiles() {
		return files;
	}

	public void setFiles(Vector<File> files) {
		this.files = files;
	}

	public int getNumberOfReadFiles() {
		return numberOfReadFiles;
	}

	public void setNumberOfReadFiles(int numberOfReadFiles) {
		this.numberOfReadFiles = numberOfReadFiles;
	}
	
}
