/*
 * Declares an empty public class with no fields or methods.
 */
package com.norviza.app.soundsfree;

public class PracticePhonetics {

}
