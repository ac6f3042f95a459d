package jiguang.chat.entity;

public enum EventType {
    deleteConversation
}
