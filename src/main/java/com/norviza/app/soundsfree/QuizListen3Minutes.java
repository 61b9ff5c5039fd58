/*
 * Three-minute listening quiz screen, inheriting all behaviour from PracticeWrite unchanged.
 */
package com.norviza.app.soundsfree;

public class QuizListen3Minutes extends PracticeWrite {
}
