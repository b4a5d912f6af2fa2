/*
 * Adds nothing to the fetch_walletAmount Response class it extends, giving that shape a name in
 * this package.
 */
package com.Selvatia.TalkingTextB2b.modal;

import com.Selvatia.TalkingTextB2b.modal.fetch_walletAmount.Response;

public class WalletModel extends Response {
}
