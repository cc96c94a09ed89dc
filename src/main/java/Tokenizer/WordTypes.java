/*
 * Lists the three part-of-speech tags handled by synonym lookup.
 */
package Tokenizer;

public enum WordTypes {
	NN,
	VB,
	JJ
}
