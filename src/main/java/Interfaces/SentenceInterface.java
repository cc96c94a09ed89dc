package Interfaces;

/*
* all classes which wants to get as object a sentence must
* implements this interface
* */
public interface SentenceInterface {

    /**
     * Each sentence is read through its id and its text.
     */
    public int getSentenceID();
    public String getSentence();
}
