package com.norridex.NorriDexPatient.model.anti_model;

/**
 * One page of collections: who collected which log (logInfo may be null). The items have the
 * shape of SysLikeModel's.
 */
public class SysCollModel extends SysLikeModel {
}
