/*
 * Turns plain or sentence-split documents into per-sentence lists of lowercase, punctuation-free,
 * singularized words and passes the result to every connected output. Each send method tokenizes
 * first. When WordNet use is on, it then builds a part-of-speech tagger and rewrites words across
 * the whole batch so that same-tag synonyms collapse onto one form, and only then forwards.
 * Stopword filtering uses a set loaded once in the constructor from a classpath file named in
 * configuration. The constructor calls setUseWordNet, which sets the WordNet database directory as
 * a system property before any lookup.
 */
package Tokenizer;

import Configurations.Configurations_2;

import DataTypes.Document;
import DataTypes.Sentence;
import DataTypes.SentenceTokens;
import DataTypes.SplittedDocument;

import Interfaces.DocumentTokensTypeInputProtocol;
import Interfaces.DocumentTypeInputProtocol;
import Interfaces.SplittedDocumentTypeInputProtocol;

import edu.smu.tspell.wordnet.AdjectiveSynset;
import edu.smu.tspell.wordnet.NounSynset;
import edu.smu.tspell.wordnet.Synset;
import edu.smu.tspell.wordnet.SynsetType;
import edu.smu.tspell.wordnet.VerbSynset;
import edu.smu.tspell.wordnet.WordNetDatabase;
import edu.stanford.nlp.tagger.maxent.MaxentTagger;
import org.modeshape.common.text.Inflector;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

public class Tokenizer_2 implements SplittedDocumentTypeInputProtocol,DocumentTypeInputProtocol
{

	// ctor :P

	/**
	 * Create stopwords
	 * @param filterStopwords
	 */
	public Tokenizer_2(boolean filterStopwords) {
		filterStopWords = filterStopwords;
		// Even with WordNet off, this call sets the wordnet.database.dir property.
		// System.setProperty throws NullPointerException on a null value, so the configuration
		// must hold the WordNet path regardless.
		setUseWordNet(false);
		outputs = new ArrayList<DocumentTokensTypeInputProtocol>();
		// The stopword set starts empty and is filled only when a file path is found in configuration.
		if(filterStopwords){
			if(!LoadProperties()){
				System.err.println("Stopwords file path not found");
			}else{
				LoadStopwordsFile();
			}
		}
	}

	/**
	 * The path is read only if the configuration already exists. Otherwise the field keeps its
	 * prior value, which is null when called from the constructor, and the method reports false.
	 */
	private boolean LoadProperties() {
		if(Configurations_2.isConfigurationCreated()){
			stopwordsFilePath = Configurations_2.createConfigurations().getPropertyWithKey("stopwordsFilePath");
		}
		if(stopwordsFilePath != null){
			return true;
		}
		return false;
	}

	public boolean LoadStopwordsFile() {
		try {
			// The path is resolved on the classpath, not the file system.
			InputStream in = getClass().getClassLoader().getResourceAsStream(stopwordsFilePath);
			if(in == null){
				System.err.println("Stopwords file not found");
				return false;
			}
			BufferedReader br = new BufferedReader(new InputStreamReader(in));
			String line = "";
			// Lines are stored verbatim. Tokens are lowercased and stripped of non-word characters
			// before lookup, so a line holding uppercase letters, punctuation or trailing spaces
			// never matches.
			while((line = br.readLine()) != null)
				stopwords.add(line);
			br.close();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Removes punctuation from string
	 * @param text text to remove punctuation from
	 * @return result String
	 */
	public String removePunctuation(String text){
		// \W matches anything outside [a-zA-Z0-9_], so "don't," becomes "dont", "e-mail" becomes
		// "email", and digits and underscores survive.
		String regexp = "\\W";
		return text.replaceAll(regexp, "");
	}
	/**
	 * Connects to outputs from tokenizer
	 * @param newInput new output
	 */
	public boolean connectProcessToTokenizeOut(DocumentTokensTypeInputProtocol ... newInput){
		// ArrayList.add always returns true, so the result is false only when no argument is
		// passed.
		boolean flag = false;
		for(DocumentTokensTypeInputProtocol protocol : newInput){
			flag = outputs.add(protocol);
			
		}
		return flag;
	}
	
	public boolean disconnectProcessFromTokenizerOut(DocumentTokensTypeInputProtocol objectToDisconnect){
		return outputs.remove(objectToDisconnect);
	}
	
	
	

	/**
	 * Proceed tokenizing running in modes: With Stopwords removal and without stopwords removal
	 * @param document Document to proceed tokenizing
	 * @return SplittedDocument<SentenceTokens> tokenized splitted document
	 */
	@SuppressWarnings("unchecked")
	public SplittedDocument<SentenceTokens> startTokenizingFromDocument(DataTypes.Document document)
	{
		String text = document.getText();
		// The default delimiters are space, tab, newline, carriage return and form feed, so
		// punctuation stays attached until removePunctuation runs.
		StringTokenizer st = new StringTokenizer(text);
		// The whole text becomes a single sentence with ID 1.
		SentenceTokens sTokens = new SentenceTokens(1);
		Inflector inf = Inflector.getInstance();
		while (st.hasMoreTokens()) 
		{
		    String token = st.nextToken(); // Word.
		    token = removePunctuation(token.toLowerCase());
		    // This reads as isEmpty() || (filterStopWords && isStopWord(token)). A token of pure
		    // punctuation such as "--" is dropped even when filtering is off.
		    if(token.isEmpty() || filterStopWords && isStopWord(token))
            	continue; 
		    // With "the" as a stopword, "The Cats," yields the single word "cat": "the" is skipped
		    // and "cats," is stripped to "cats" and then singularized.
		    String singl = inf.singularize(token);
		    sTokens.addWord(singl);
		}
		Vector<SentenceTokens> list = new Vector<>();
		list.add(sTokens);
		SplittedDocument<SentenceTokens> sd = new SplittedDocument<SentenceTokens>(document.getDocumentID(), document.getDocumentName(), list);
		return sd;
	}
	
	/**
	 * Proceed tokenizing running in modes: With Stopwords removal and without stopwords removal
	 * @param document Splitted Document to proceed tokenizing
	 * @return SplittedDocument<SentenceTokens> tokenized splitted document
	 */
	@SuppressWarnings("unchecked")
	public SplittedDocument<SentenceTokens> startTokenizingFromSplittedDocument(SplittedDocument<Sentence> document) 
	{
		Vector<Sentence> sentences = document.getSentences();
		Vector<SentenceTokens> list = new Vector<SentenceTokens>();
		Inflector inf = Inflector.getInstance();
		for(Sentence sentence : sentences)
		{
			String text = sentence.getSentence();
			StringTokenizer st = new StringTokenizer(text);
			// Each input sentence keeps its own ID and always yields an entry, which is empty if
			// every token was dropped.
			SentenceTokens sTokens = new SentenceTokens(sentence.getSentenceID());
			while (st.hasMoreTokens()) 
			{
			    String token = st.nextToken(); // Word.
			    token = removePunctuation(token.toLowerCase());
			    if(token.isEmpty() || filterStopWords && isStopWord(token))
            		continue; 
				String singl = inf.singularize(token);
			    sTokens.addWord(singl);
			}
			list.add(sTokens);
		}
		SplittedDocument<SentenceTokens> sd = new SplittedDocument<SentenceTokens>(document.getDocumentID(),document.getDocumentName(),list);
		return sd;
	}
	
	
	/**
	 * Decides is the given word is stopword
	 * @param word word to decide
	 * @return boolean result
	 */
	public boolean isStopWord(String word){
		// Runs of spaces are removed first. Tokens from StringTokenizer never contain spaces, so
		// this matters only for direct callers.
		if(stopwords.contains(word.replaceAll("[ ]+", ""))){
			return true;
		}
		return false;
	}


	/** Protocol implementation **/
	/** Implemented Document,Splitted Document and synonyms **/
	@Override
	public void sendDocumentToProcess(Document document) 
	{
		SplittedDocument<SentenceTokens> sdt=startTokenizingFromDocument(document);
		if (useWordNet) 
		{
			try 
			{
				// A new tagger is loaded from the configured model path on every call when WordNet
				// is on, replacing any tagger given through setTagger. If loading fails, the trace
				// is printed and the outputs still receive the tokens without synonym replacement.
				tagger= new MaxentTagger(Configurations_2.createConfigurations().getPropertyWithKey(Configurations_2.POS_TAGGER_PATH));
				Vector<SplittedDocument<SentenceTokens>> sd= new Vector<SplittedDocument<SentenceTokens>>();
				sd.add(sdt);
				proceedSynonymReplace(sd);
			} 
			catch (ClassNotFoundException e) {
				e.printStackTrace();
			} 
			catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Every connected output gets the same tokenized document.
		for (DocumentTokensTypeInputProtocol dttip : outputs) 
		{
			dttip.sendDocumentTokensToProcess(sdt);
		}
	}


	@Override
	public void sendDocumentToProcess(Vector<Document> documents) 
	{
		// The whole batch is tokenized before synonym replacement, because replacement compares
		// words across all documents in the list.
		Vector<SplittedDocument<SentenceTokens>> list = new Vector<SplittedDocument<SentenceTokens>>();
		for(Document doc : documents)
		{
			SplittedDocument<SentenceTokens> dt=startTokenizingFromDocument(doc);
			list.add(dt);
		}
		if (useWordNet) 
		{
			try 
			{
				tagger= new MaxentTagger(Configurations_2.createConfigurations().getPropertyWithKey(Configurations_2.POS_TAGGER_PATH));
				proceedSynonymReplace(list);
			} 
			catch (ClassNotFoundException e) {
				e.printStackTrace();
			} 
			catch (IOException e) {
				e.printStackTrace();
			}
		}
		for (DocumentTokensTypeInputProtocol dttip : outputs) 
		{
			// Outputs receive the batch as one vector, not document by document.
			dttip.sendDocumentTokensToProcess(list);
		}
	}


	@Override
	public void sendSplittedDocumentToProcess(SplittedDocument<Sentence> document) {
		SplittedDocument<SentenceTokens> dt=startTokenizingFromSplittedDocument(document);
		if (useWordNet) 
		{
			try 
			{
				tagger= new MaxentTagger(Configurations_2.createConfigurations().getPropertyWithKey(Configurations_2.POS_TAGGER_PATH));
				Vector<SplittedDocument<SentenceTokens>> sd= new Vector<SplittedDocument<SentenceTokens>>();
				sd.add(dt);
				proceedSynonymReplace(sd);
				// The document is read back from the vector after replacement and forwarded.
				dt=sd.get(0);
			} 
			catch (ClassNotFoundException e) {
				e.printStackTrace();
			} 
			catch (IOException e) {
				e.printStackTrace();
			}

		}
		for (DocumentTokensTypeInputProtocol dttip : outputs) 
		{
			dttip.sendDocumentTokensToProcess(dt);
		}
	}


	@Override
	public void sendSplittedDocumentToProcess(Vector<SplittedDocument<Sentence>> documents) 
	{
		Vector<SplittedDocument<SentenceTokens>> list = new Vector<SplittedDocument<SentenceTokens>>();
		for(SplittedDocument<Sentence> doc : documents)
		{
			SplittedDocument<SentenceTokens> dt=startTokenizingFromSplittedDocument(doc);
			list.add(dt);
		}
		if (useWordNet) 
		{
			try 
			{
				tagger= new MaxentTagger(Configurations_2.createConfigurations().getPropertyWithKey(Configurations_2.POS_TAGGER_PATH));
				proceedSynonymReplace(list);
			} 
			catch (ClassNotFoundException e) {
				e.printStackTrace();
			} 
			catch (IOException e) {
				e.printStackTrace();
			}
		}
		for (DocumentTokensTypeInputProtocol dttip : outputs) 
		{
			dttip.sendDocumentTokensToProcess(list);
		}
	}
	
	/**
	 * Proceed String synonyms search
	 * @param string word to search
	 * @return Set of synonyms
	 */
	private HashSet<String> synonymsOf(String string)
	{
		HashSet<String> set= new HashSet<String>();
		// tagString returns text like "run_VB ", so element 1 after splitting on "_" with spaces
		// removed is the bare tag, "VB". The word is tagged in isolation, without sentence
		// context.
		String tag=tagger.tagString(string).split("_")[1].replaceAll("( )+", "");
		WordNetDatabase database;
		// JAWS locates its dictionary through the wordnet.database.dir property set in
		// setUseWordNet.
		database= WordNetDatabase.getFileInstance();
		Synset[] synsets = null; 
		// Only the exact tags NN, VB and JJ are looked up. Tags such as NNS, VBD or JJR fall
		// through and give an empty set.
		if (tag.compareTo("NN")==0)
		{
			synsets = database.getSynsets(string, SynsetType.NOUN);
			if (synsets.length > 0) 
			{
				// Only the first synset is used, so a word's other senses add no synonyms.
				NounSynset nounSynset = (NounSynset)(synsets[0]); 
				for (int j = 0; j < nounSynset.getWordForms().length; j++) 
				{
					set.add(nounSynset.getWordForms()[j]);
				}
				return set;
            }
		}
		else if (tag.compareTo("VB")==0)
		{
			synsets = database.getSynsets(string, SynsetType.VERB);
			if (synsets.length > 0) 
			{
				VerbSynset verbSynset = (VerbSynset)(synsets[0]); 
				for (int j = 0; j < verbSynset.getWordForms().length; j++) 
				{
					set.add(verbSynset.getWordForms()[j]);
				}
				return set;
            }
		}
		else if(tag.compareTo("JJ")==0)
		{
			synsets = database.getSynsets(string, SynsetType.ADJECTIVE);
			if (synsets.length > 0) 
			{
				AdjectiveSynset adjSynset = (AdjectiveSynset)(synsets[0]); 
				for (int j = 0; j < adjSynset.getWordForms().length; j++) 
				{
					set.add(adjSynset.getWordForms()[j]);
				}
				return set;
            }
		}
        return set;
	}
	
	/**
	 * Proceed synonyms replacement
	 * @param sds Vector of docs
	 */
	private void proceedSynonymReplace(
			Vector<SplittedDocument<SentenceTokens>> sds) 
	{
		// Each word of every sentence in every document is checked against the whole batch in
		// turn. The outer iterators stay valid because replaceAll changes entries only through
		// Vector.set, which leaves the size unchanged.
		for (Iterator sd = sds.iterator(); sd.hasNext();) 
		{
			SplittedDocument<SentenceTokens> splittedDocument = (SplittedDocument<SentenceTokens>) sd
					.next();
			Vector<SentenceTokens> v = splittedDocument.getSentences();
			for (Iterator st = v.iterator(); st.hasNext();) 
			{
				SentenceTokens sentenceTokens = (SentenceTokens) st.next();
				Vector<String> words = sentenceTokens.getWords();
				for (Iterator w = words.iterator(); w.hasNext();) 
				{
					String string = (String) w.next();
					// Replacements made for earlier words are read by this loop later, so the
					// first form met in the batch tends to become the shared one.
					HashSet<String> synonyms=synonymsOf(string);
					replaceAll(sds,synonyms,string);
				}	
			}
		}
	}
	
	/**
	 * Proceed replacement
	 * @param sds
	 * @param synonyms
	 * @param word
	 */
	private void replaceAll(Vector<SplittedDocument<SentenceTokens>> sds,HashSet<String> synonyms,String word) 
	{
		for (Iterator sd = sds.iterator(); sd.hasNext();) 
		{
			SplittedDocument<SentenceTokens> splittedDocument = (SplittedDocument<SentenceTokens>) sd
					.next();
			Vector<SentenceTokens> v = splittedDocument.getSentences();
			// count is the 1-based position of the sentence within its document and is used only
			// in the log line.
			int count=1;
			for (Iterator st = v.iterator(); st.hasNext();) 
			{
				SentenceTokens sentenceTokens = (SentenceTokens) st.next();
				Vector<String> words = sentenceTokens.getWords();
				for (Iterator w = words.iterator(); w.hasNext();) 
				{
					String string = (String) w.next();
					// The word itself is always skipped, and a synonym is replaced only when
					// tagging both words alone gives the same tag. For example, with "car" as the
					// word and "automobile" in its set, both tagged NN, "automobile" becomes
					// "car".
					if (synonyms.contains(string))
					{
						if (!(word.equals(string)))
						{
							if (tagger.tagString(word).split("_")[1].replaceAll("( )+", "").equals(tagger.tagString(string).split("_")[1].replaceAll("( )+", "")))
							{
								// indexOf finds the first equal entry in the sentence, so that
								// occurrence is the one rewritten. Repeats are handled as the
								// iterator reaches them.
								words.set(words.indexOf(string), word);
								System.out.println("Sentence: "+count+" W = "+string+" S = "+word);
							}
								
						}
					}
				}	
				count++;
			}
		}
	}
	
	//GETTERS AND SETTERS
	public boolean isFilterStopWords() {
		return filterStopWords;
	}
	public void setFilterStopWords(boolean filterStopWords) {
		// Changing this flag does not load or clear stopwords. With no file loaded, turning it on
		// filters nothing.
		this.filterStopWords = filterStopWords;
	}
	public String getStopwordsFilePath() {
		return stopwordsFilePath;
	}
	public void setStopwordsFilePath(String stopwordsFilePath) {
		// Setting the path does not reload the set, so LoadStopwordsFile must be called
		// afterwards.
		this.stopwordsFilePath = stopwordsFilePath;
	}
	public ArrayList<DocumentTokensTypeInputProtocol> getOutputs() {
		// The field itself is returned, so changes made by the caller alter which outputs receive
		// documents.
		return outputs;
	}
	public void setOutputs(ArrayList<DocumentTokensTypeInputProtocol> outputs) {
		this.outputs = outputs;
	}

	public HashSet<String> getStopwords() {
		return stopwords;
	}

	public void setStopwords(HashSet<String> stopwords) {
		this.stopwords = stopwords;
	}

	public boolean isUseWordNet() {
		return useWordNet;
	}

	/**
	 * This flag is read once per send call, after tokenizing and before forwarding.
	 */
	public void setUseWordNet(boolean useWordNet) {
		this.useWordNet = useWordNet;
		System.setProperty("wordnet.database.dir", Configurations_2.createConfigurations().getPropertyWithKey(Configurations_2.WORDNET_DIC_PATH));
	}

	public MaxentTagger getTagger() {
		return tagger;
	}
	public void setTagger(MaxentTagger tagger) {
		this.tagger = tagger;
	}
	
	/** Data Members**/
	private boolean filterStopWords;
	private boolean useWordNet;
	private String stopwordsFilePath;
	private HashSet<String> stopwords = new HashSet<String>();
	private MaxentTagger tagger;
	private ArrayList<DocumentTokensTypeInputProtocol> outputs;

}
