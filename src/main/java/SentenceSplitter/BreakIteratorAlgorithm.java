/*
 * Splits the current text into sentences with the JDK sentence BreakIterator for the default
 * locale and numbers them from 1 in order of appearance.
 */
package SentenceSplitter;

import DataTypes.Sentence;

import Interfaces.TokenizerInterface;

import java.text.BreakIterator;
import java.util.Vector;

public final class BreakIteratorAlgorithm implements TokenizerInterface {

    /**
     * Starts empty, so calling tokenize before setText gives an empty vector, because the iterator
     * reports DONE at once.
     */
    private String text = "";

    public BreakIteratorAlgorithm() {
        super();
    }

    public Vector<Sentence> tokenize() {

        BreakIterator iterator = BreakIterator.getSentenceInstance();
        Vector<Sentence> sentences = new Vector<Sentence>();
        int id = 1;

        iterator.setText(this.text);

        int start = iterator.first();
        int end = iterator.next();
        while (end != BreakIterator.DONE) {

            System.out
                    .println(text.substring(start, end).replaceAll("(\\r|\\n)+", " "));


            // Line breaks are replaced by a space, as in the printout, so words split across lines
            // stay apart.
            Sentence s = new Sentence(text.substring(start, end).replaceAll(
                    "(\\r|\\n)+", " "), id++);

            sentences.add(s);

            // Each sentence runs from one boundary to the next; moving start to the old end keeps
            // the spans adjacent, so together they cover the whole text.
            start = end;
            end = iterator.next();



        }

        return sentences;
    }


    public void setText(String text) {

        this.text = text;

    }

}
