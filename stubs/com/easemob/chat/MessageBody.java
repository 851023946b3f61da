/* Stand-in for Easemob's MessageBody: the body of a chat message. */
package com.easemob.chat;

public abstract class MessageBody {
}
