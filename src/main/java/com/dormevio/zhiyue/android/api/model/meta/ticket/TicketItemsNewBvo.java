/*
 * Serializable marker type with no fields or methods, so every instance carries no state of its
 * own.
 */
package com.dormevio.zhiyue.android.api.model.meta.ticket;

import java.io.Serializable;

public class TicketItemsNewBvo implements Serializable {
}
