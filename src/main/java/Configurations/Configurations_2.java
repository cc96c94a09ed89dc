package Configurations;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;
import java.util.Set;

/**
 * This class is a singleton for loading all configuration from config.properties file. It allows getting saved properties, add new 
 * properties at a runtime and remove them. Config.properties file contains information that is needed in many classes and 
 * instance of this class should be available everywhere in program.
 * 
 *
 */
public final class Configurations_2 {

	/**
	 * This key is using to pick up path of document file for proceed from config.properties file.
	 */
	public static final String FILE_PATH_KEY="filePath";
	/**
	 * This key is using to pick up path of directory that containing files that we want to proceed from config.properties file.
	 */
	public static final String DIRECTORY_PATH_KEY="directoryPath";
	/**
	 * This key is using to pick up path where files can be saved from config.properties file.
	 */
	public static final String SAVING_PATH_KEY="savingPath";
	/**
	 * This key is using to pick up path of WordNet dictionaries files from config.properties file.
	 */
	public static final String WORDNET_DIC_PATH="WNDictionaryPath";
	/**
	 * This key is using to pick up path of PartOfSpeechTagger tagger-files  from config.properties file.
	 */
	public static final String POS_TAGGER_PATH="PTDatabase";
	/**
	 * config.properties file will be loaded to this object. From there, we can get values of properties.
	 */
	private Properties properties=new Properties();
	/**
	 * Instance of this class.
	 */
	private static Configurations_2 instance;
	/**
	 * Key=value pair that has informations getted from config.properties file.
	 */
	private HashMap<String,String> configurations;
	/**
	 * If this class was already called once, then the instance of it was created and this value is equal true 
	 * and this class return instance wich is already created. Otherwise variable is equal false and instance is not created.
	 */
	private static boolean configurationCreated=false;
	/**
	 * This constructor load information from config.properties file. Loading errors are printed to the error stream.
	 * Even if there was runtime changes in configuration method reloadConfigurations must be called to keep up to date
	 * configuration collection configurations.
	 */
	private Configurations_2(){
		// If the resource cannot be read, the error is only printed and the instance is still
		// built with whatever properties were loaded, possibly none.
		try (InputStream in = this.getClass().getClassLoader().getResourceAsStream("Configurations/config.properties")) {
			properties.load(in);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}	
			// The map is rebuilt from the properties here so that getPropertyWithKey works right
			// after construction.
			reloadConfigurations();
			// This flag is set only at the end of the constructor, so createConfigurations builds
			// one instance and returns that same instance on later calls.
			configurationCreated=true;
	}
	/**
	 * Method that take configuration from Properties object and put it in configurations collection. 
	 * In this configurations collection are all properties from config.properties file + properties from changes in runtime.
	 */
	private void reloadConfigurations(){
		// A new map is built on every reload, so keys removed from the properties also disappear
		// from the map.
		configurations=new HashMap<String,String>();
		Set<Object> keys=properties.keySet();
		for(Object key:keys){
			// Keys and values are cast to String, so every entry put into the properties must be a
			// String.
			configurations.put((String)key, properties.getProperty((String)key));
		}	
	}
	/**
	 * Method that create instance of this class.
	 * @return Instance of this class.
	 */
	public static Configurations_2 createConfigurations(){
		// The config file is read only once; later calls return the cached instance without
		// reloading it.
		if(!configurationCreated) instance=new Configurations_2();
		return instance;
	}
	

	/**
	 * This method helps us add new key=value to collection of configurations.
	 * @param key Key to a new property.
	 * @param value Value o a new property.
	 * @return Return true if recording was successful and otherwise false.
	 */
	public boolean addProperty(String key,String value){
		properties.setProperty(key, value);
		reloadConfigurations();
		// This always returns true; the false case in the contract never occurs here.
		return true;
	}

	/**
	 * This method helps us remove a properties from configurations.
	 * @param key Key to a proper that must be remove.
	 * @return Method that returns true if deleting was successful and otherwise false. 
	 */
	public boolean removeProperty(String key){
		// A missing key returns false and skips the reload, so the map stays unchanged.
		if(properties.remove(key)==null)return false;
		else reloadConfigurations();
		return true;
	}
	/**
	 * Methods that gets value of properties.
	 * @param key Key to value of properties.
	 * @return Valuable that has key as a key.
	 */
	public String getPropertyWithKey(String key){
		// Returns null for a key that is neither in config.properties nor added at runtime.
		return configurations.get(key);
	}
	/**
	 * This method is checking if the configuration was created.
	 * @return True if exist instance that was created otherwise false.
	 */
	public static boolean isConfigurationCreated(){
		return Configurations_2.configurationCreated;
	}

}
