// Stand-in for the RongCloud push client: the conversation types that a push message names by ordinal.
package io.rong.push;

public class RongPushClient {

    public enum ConversationType {
        NONE, PRIVATE, DISCUSSION, GROUP, CHATROOM, SYSTEM
    }
}
