// Backend stand-in: the coin wallet (coins earned for time spent learning).
package stub.backend;

import com.google.gson.JsonElement;

/** Coins are credited for time spent: one coin for every full ten seconds reported. */
final class WalletApi {
    static final int SECONDS_PER_COIN = 10;
    private final Store store;

    WalletApi(Backend backend) {
        this.store = backend.store();
        backend.on("updateCoins", this::updateCoins);
    }

    /** time (seconds), type (AUDIO, PRACTICE, ...), user_id -> UpdateCoinResponse: the coins just credited. */
    private JsonElement updateCoins(Req r) {
        User u = store.user(r.str("user_id"));
        if (u == null || r.blank("time")) return Json.obj("status", false);
        int earned = (int) (Double.parseDouble(r.str("time")) / SECONDS_PER_COIN);
        u.coins += earned;
        if (earned > 0) PaymentsApi.coins(store, u, earned, "0", r.str("type"));
        return Json.obj("status", true, "newcoin", earned);
    }
}
