package com.norviza.app.soundsfree;

/**
 * Class for the 3 Minutes writing module  
 */
public class QuizWrite3Minutes extends PracticeWrite
{}
