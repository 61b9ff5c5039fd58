package com.norviza.app.soundsfree;

/**
 * Class for the '3 Lives' reading module 
 */
public class QuizRead3Lives extends PracticeRead
{}
