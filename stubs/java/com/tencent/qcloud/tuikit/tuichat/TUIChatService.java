// Stand-in for TUIChat's service com.tencent.qcloud.tuikit.tuichat.TUIChatService: holds the chat configuration,
// including the long-press menu switches that the app's modified TUIChat adds.
package com.tencent.qcloud.tuikit.tuichat;

public class TUIChatService {
    private static final TUIChatConfigs chatConfigs = new TUIChatConfigs();

    public static TUIChatConfigs getChatConfig() {
        return chatConfigs;
    }

    public static class TUIChatConfigs {
        private final GeneralConfig generalConfig = new GeneralConfig();

        public GeneralConfig getGeneralConfig() {
            return generalConfig;
        }
    }

    /** Which long-press menu entries a message offers; the stand-in chat page offers no such menu. */
    public static class GeneralConfig {
        private boolean showItemPopMenuGuide = true;
        private boolean showItemPopMenu = true;
        private boolean reactEnable = true;
        private boolean forwardEnable = true;
        private boolean multiSelectEnable = true;
        private boolean replyEnable = true;
        private boolean quoteEnable = true;
        private boolean revokeEnable = true;
        private boolean deleteEnable = true;

        public void setShowItemPopMenuGuide(boolean show) {
            showItemPopMenuGuide = show;
        }

        public void setShowItemPopMenu(boolean show) {
            showItemPopMenu = show;
        }

        public void setReactEnable(boolean enable) {
            reactEnable = enable;
        }

        public void setForwardEnable(boolean enable) {
            forwardEnable = enable;
        }

        public void setMultiSelectEnable(boolean enable) {
            multiSelectEnable = enable;
        }

        public void setReplyEnable(boolean enable) {
            replyEnable = enable;
        }

        public void setQuoteEnable(boolean enable) {
            quoteEnable = enable;
        }

        public void setRevokeEnable(boolean enable) {
            revokeEnable = enable;
        }

        public void setDeleteEnable(boolean enable) {
            deleteEnable = enable;
        }
    }
}
