package com.lanbera.photorecord.widget.camera.beans;

/**
 * One preview frame handed from Camera2Provider to its frame listener.
 */
public class Camera2Frame {
}
