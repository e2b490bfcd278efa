package account;

import android.content.Context;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.IZJViewerUser;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.UserBean;
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean;
import com.evlevio.smarthome.viewer.callback.IRefreshVcardCallback;
import com.torrelia.care.modelBean.UserConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Names and contact details of the signed-in account and of the accounts that share devices with
 * it, read from the SDK's user layer. Shared users' cards are cached once fetched; a refresh from
 * the SDK's update callbacks replaces them. Also counts, per screen, the verification codes asked
 * for in this session.
 */
public class AccountInfoProvider {

    private static AccountInfoProvider instance;

    private final Map<String, UserVCardBean> shareCards = new HashMap<>();
    private final Map<String, Integer> codeCounts = new CountMap();

    private AccountInfoProvider() {
    }

    public static synchronized AccountInfoProvider getInstance(Context context) {
        if (instance == null) {
            instance = new AccountInfoProvider();
        }
        return instance;
    }

    public static AccountInfoProvider from(Context context) {
        return getInstance(context);
    }

    /** The signed-in user's id. */
    public static String currentUserId() {
        return user().getUserId();
    }

    private static IZJViewerUser user() {
        return ZJViewerSdk.getInstance().getUserInstance();
    }

    /** The signed-in user's nickname. */
    public String getNickName() {
        UserVCardBean card = user().getOwnerVCardInfo();
        return card == null || card.getNickName() == null ? "" : card.getNickName();
    }

    /** A user's nickname, or the user's id when the card has none. */
    public String getNickName(String userId) {
        UserVCardBean card = getShareCard(userId);
        if (card != null && !TextUtils.isEmpty(card.getNickName())) {
            return card.getNickName();
        }
        return userId == null ? "" : userId;
    }

    public String getSharedNickName(String userId) {
        return getNickName(userId);
    }

    /** A user's name to show: the mobile, else the email, else the nickname, else the user id. */
    public String getUserName(String userId) {
        UserVCardBean card = getShareCard(userId);
        if (card != null) {
            if (!TextUtils.isEmpty(card.getMobile())) {
                return card.getMobile();
            }
            if (!TextUtils.isEmpty(card.getEmail())) {
                return card.getEmail();
            }
            if (!TextUtils.isEmpty(card.getNickName())) {
                return card.getNickName();
            }
        }
        return userId == null ? "" : userId;
    }

    public String getDisplayName(String userId) {
        return getUserName(userId);
    }

    /** The signed-in account: its mobile, else its email, else its nickname. */
    public String getUserName() {
        String mobile = getMobile();
        if (!TextUtils.isEmpty(mobile)) {
            return mobile;
        }
        UserBean account = user().getOwnerAccountInfo();
        if (account != null && !TextUtils.isEmpty(account.getEmail())) {
            return account.getEmail();
        }
        return getNickName();
    }

    public String getUsername() {
        return getUserName();
    }

    public String getAccount() {
        return getUserName();
    }

    public String getMobile() {
        UserBean account = user().getOwnerAccountInfo();
        return account == null || account.getMobile() == null ? "" : account.getMobile();
    }

    /** The signed-in owner's account and card, with the card of the given sharing user. */
    public UserConfig getUserConfig(String userId) {
        UserConfig config = new UserConfig();
        config.setOwnerAccountInfo(user().getOwnerAccountInfo());
        UserVCardBean ownerCard = user().getOwnerVCardInfo();
        if (ownerCard != null) {
            config.setOwnerVCardInfo(ownerCard);
        }
        config.setShareVCardInfo(getShareCard(userId));
        return config;
    }

    /** Verification codes asked for per screen; a screen not yet counted reads 0. */
    public Map<String, Integer> getCodeCounts() {
        return codeCounts;
    }

    public Map<String, Integer> getVerifyCodeCounts() {
        return codeCounts;
    }

    /** Drops the owner's cached details; the next read takes them from the SDK again. */
    public synchronized void refreshOwnerInfo() {
        String ownerId = user().getUserId();
        if (ownerId != null) {
            shareCards.remove(ownerId);
        }
    }

    /** Fetches a user's card again and caches it. */
    public void refreshUserInfo(final String userId) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        user().refreshUserVCardInfo(userId, new IRefreshVcardCallback() {
            @Override
            public void onGetUserVcardInfo(UserVCardBean userVCardBean) {
                synchronized (AccountInfoProvider.this) {
                    if (userVCardBean != null) {
                        shareCards.put(userId, userVCardBean);
                    }
                }
            }

            @Override
            public void onError(int errorCode) {
            }
        });
    }

    /** Forgets everything cached, as on sign-out. */
    public synchronized void clear() {
        shareCards.clear();
        codeCounts.clear();
    }

    private synchronized UserVCardBean getShareCard(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        UserVCardBean card = shareCards.get(userId);
        if (card == null) {
            card = user().getShareUserVCardInfo(userId);
            if (card != null) {
                shareCards.put(userId, card);
            }
        }
        return card;
    }

    /** A count map whose missing keys read as 0. */
    private static class CountMap extends HashMap<String, Integer> {
        @Override
        public Integer get(Object key) {
            Integer value = super.get(key);
            return value == null ? 0 : value;
        }
    }
}
