package com.pellevik.activity.model.entity;

/**
 * Chat invitation record kept by InviteMessageHelper; no field of it is read.
 */
public class InviteMessage {
}
