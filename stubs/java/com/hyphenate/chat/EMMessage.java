// Stand-in for the Hyphenate chat SDK's EMMessage (the library is not served here).
package com.hyphenate.chat;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One chat message. The store keeps one copy per participant: the sender's copy is SEND, each
 * receiver's copy is RECEIVE and starts unread.
 */
public class EMMessage {
    public enum Direct { SEND, RECEIVE }

    public enum Status { CREATE, SUCCESS, FAIL }

    public enum Type { TXT, IMAGE, VIDEO, FILE }

    public enum ChatType { Chat, GroupChat, ChatRoom }

    private static final AtomicLong SEQUENCE = new AtomicLong();

    private final String msgId;
    private final Type type;
    private final EMMessageBody body;
    private final Map<String, Object> attributes = new HashMap<>();
    private String from;
    private String to;
    private long msgTime;
    private ChatType chatType = ChatType.Chat;
    private Direct direct = Direct.SEND;
    private Status status = Status.CREATE;
    private boolean unread;

    private EMMessage(String msgId, Type type, EMMessageBody body) {
        this.msgId = msgId;
        this.type = type;
        this.body = body;
        this.msgTime = System.currentTimeMillis();
    }

    private static EMMessage createSendMessage(Type type, EMMessageBody body, String to) {
        EMMessage message = new EMMessage(System.currentTimeMillis() + "-" + SEQUENCE.incrementAndGet(), type, body);
        message.to = to;
        message.from = EMClient.getInstance().getCurrentUser();
        return message;
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        return createSendMessage(Type.TXT, new EMTextMessageBody(content), to);
    }

    public static EMMessage createImageSendMessage(String imagePath, String to) {
        return createSendMessage(Type.IMAGE, new EMImageMessageBody(new File(imagePath)), to);
    }

    public static EMMessage createVideoSendMessage(String videoPath, String thumbPath, int seconds, String to) {
        return createSendMessage(Type.VIDEO, new EMVideoMessageBody(new File(videoPath), thumbPath, seconds), to);
    }

    public static EMMessage createFileSendMessage(String filePath, String to) {
        return createSendMessage(Type.FILE, new EMFileMessageBody(new File(filePath)), to);
    }

    /** The copy a receiver keeps: same id, body and attributes, received and unread. */
    EMMessage receivedCopy() {
        EMMessage copy = new EMMessage(msgId, type, body);
        copy.from = from;
        copy.to = to;
        copy.msgTime = msgTime;
        copy.chatType = chatType;
        copy.status = status;
        copy.direct = Direct.RECEIVE;
        copy.unread = true;
        synchronized (attributes) {
            copy.attributes.putAll(attributes);
        }
        return copy;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public Type getType() {
        return type;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public String getFrom() {
        return from;
    }

    /** Lets a sender other than the signed-in user be named (e.g. a system account). */
    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Direct direct() {
        return direct;
    }

    void setDirection(Direct direct) {
        this.direct = direct;
    }

    public Status status() {
        return status;
    }

    void setStatus(Status status) {
        this.status = status;
    }

    public boolean isUnread() {
        return unread;
    }

    void setUnread(boolean unread) {
        this.unread = unread;
    }

    public void setAttribute(String key, String value) {
        synchronized (attributes) {
            attributes.put(key, value);
        }
    }

    public void setAttribute(String key, boolean value) {
        synchronized (attributes) {
            attributes.put(key, value);
        }
    }

    /** The string stored under the key, or the default when it is absent or not a string. */
    public String getStringAttribute(String key, String defaultValue) {
        synchronized (attributes) {
            Object value = attributes.get(key);
            return value instanceof String ? (String) value : defaultValue;
        }
    }

    /** The boolean stored under the key, or the default when it is absent or not a boolean. */
    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        synchronized (attributes) {
            Object value = attributes.get(key);
            return value instanceof Boolean ? (Boolean) value : defaultValue;
        }
    }

    @Override
    public String toString() {
        return "EMMessage{" + msgId + " " + type + " " + from + "->" + to + " " + body + "}";
    }
}
