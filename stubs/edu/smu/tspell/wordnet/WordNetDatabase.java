package edu.smu.tspell.wordnet;

import edu.mit.jwi.Dictionary;
import edu.mit.jwi.IDictionary;
import edu.mit.jwi.item.IIndexWord;
import edu.mit.jwi.item.ISynset;
import edu.mit.jwi.item.IWord;
import edu.mit.jwi.item.IWordID;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Stand-in for the JAWS WordNet library, which no registry serves: reads the WordNet database folder
 * named by the system property wordnet.database.dir and hands the look-ups on to JWI.
 */
public final class WordNetDatabase {
	/** Property that names the WordNet database folder. */
	private static final String DIRECTORY_PROPERTY="wordnet.database.dir";
	private static WordNetDatabase instance;
	private final String directory;
	private final IDictionary dictionary;

	private WordNetDatabase(String directory){
		this.directory=directory;
		this.dictionary=new Dictionary(new File(directory));
		try {
			dictionary.open();
		} catch (IOException e) {
			throw new IllegalStateException("WordNet database not found in "+directory, e);
		}
	}

	/**
	 * Returns the database of the folder that wordnet.database.dir names, opened again when the property
	 * names another folder.
	 */
	public static synchronized WordNetDatabase getFileInstance(){
		String directory=System.getProperty(DIRECTORY_PROPERTY);
		if(instance==null || !instance.directory.equals(directory)){
			instance=new WordNetDatabase(directory);
		}
		return instance;
	}

	/**
	 * Returns the synsets of the word for the given type in WordNet's sense order, none when WordNet
	 * does not hold the word.
	 */
	public Synset[] getSynsets(String wordForm, SynsetType type){
		IIndexWord indexWord=dictionary.getIndexWord(wordForm, type.pos);
		if(indexWord==null) return new Synset[0];
		List<IWordID> senses=indexWord.getWordIDs();
		Synset[] synsets=new Synset[senses.size()];
		for(int i=0;i<synsets.length;i++){
			ISynset synset=dictionary.getWord(senses.get(i)).getSynset();
			List<IWord> words=synset.getWords();
			String[] wordForms=new String[words.size()];
			for(int j=0;j<wordForms.length;j++){
				wordForms[j]=words.get(j).getLemma();
			}
			switch(type){
				case NOUN: synsets[i]=new NounSynset(wordForms); break;
				case VERB: synsets[i]=new VerbSynset(wordForms); break;
				default: synsets[i]=new AdjectiveSynset(wordForms);
			}
		}
		return synsets;
	}
}
