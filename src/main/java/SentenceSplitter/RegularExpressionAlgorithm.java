/*
 * Splits text into sentences at one regular expression and numbers them from 1.
 */
package SentenceSplitter;

import DataTypes.Sentence;

import Interfaces.TokenizerInterface;

import java.util.Vector;

/**
 * algorithm which retrieve the sentences of a document with the help of
 * regular expressions.
 *
 */
public final class RegularExpressionAlgorithm implements TokenizerInterface{

    /**
     * Splits at a period that follows a lowercase letter and is followed by whitespace, and both
     * are consumed. For "It works. Then stop." the parts are "It works" and "Then stop."; a period
     * after an uppercase letter, as in "U.S. law", does not split.
     */
    private String regularExpression = "(?<=[a-z])\\.\\s+";
    private String text;

    @Override
    public Vector<Sentence> tokenize() {

        int id = 1;
        Vector<Sentence> sentences = new Vector<Sentence>();

        // text has no default, so setText must be called first; empty text gives one empty
        // sentence with ID 1, because split returns a single empty string.
        String[] sents = this.text.split(this.regularExpression);

        for (String string : sents) {

            Sentence s = new Sentence(string.replaceAll("(\\r|\\n)+", " "), id++);

            sentences.add(s);
        }

        return sentences;
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }

}
