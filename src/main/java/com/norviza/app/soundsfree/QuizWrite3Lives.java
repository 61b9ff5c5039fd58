package com.norviza.app.soundsfree;

/**
 * Class for the '3 Lives' writing module 
 */
public class QuizWrite3Lives extends PracticeWrite
{}
