package com.lanbera.photorecord.widget.camera.tracheker;

/**
 * Face detector handle kept by the record screens; none is created in this version.
 */
public class DetectionBasedTracker {
}
