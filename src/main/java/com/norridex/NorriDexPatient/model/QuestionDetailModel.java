package com.norridex.NorriDexPatient.model;

/**
 * Reply of the question detail call. Nothing reads its content yet.
 */
public class QuestionDetailModel {

}
