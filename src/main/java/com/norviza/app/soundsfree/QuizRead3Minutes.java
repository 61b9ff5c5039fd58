package com.norviza.app.soundsfree;

/**
 * Class for the 3 Minutes Reading module  
 */
public class QuizRead3Minutes extends PracticeRead
{}
