package Interfaces;

import DataTypes.Sentence;

import java.util.Vector;

/**
 *
 * algorithm for tokenizing a document for extracting the sentence.
 * for adding a new algorithm this interface must be implemented
 */
public interface TokenizerInterface {
    /**
     * must implement this method in every class which is for splitting a document
     * @return A Vector with the sentences
     */
    public Vector<Sentence> tokenize();
    /**
     * Call setText before tokenize; tokenize splits whatever text was set last.
     */
    public void setText(String text);
}
