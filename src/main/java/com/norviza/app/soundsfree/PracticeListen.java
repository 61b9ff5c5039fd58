/*
 * Practice screen that inherits all its behavior from PracticeWrite.
 */
package com.norviza.app.soundsfree;

public class PracticeListen extends PracticeWrite {
}
