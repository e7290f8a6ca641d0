package com.lanbera.cutedogbot;

/**
 * This class is used by the compiler to know where to inject binding adapters.
 * This is the merged version created from all dependencies.
 *
 * You should NOT import this class.
 * @hide
 */
public class DataBindingTriggerClass {

}
