/*
 * Reads system messages for all current secret-number slot names through QueryHelper and saves
 * each one through MessageManager. It then posts what 2 to the manager's handler, or what 3 when
 * nothing was found.
 */
package com.syrelia.xiaohao.tools;

import com.syrelia.xiaohao.SecretNumberManager;
import com.syrelia.xiaohao.model.MessageFromSystem;
import com.syrelia.xiaohao.utils.QueryHelper;

import java.util.List;

class SystemMessageLoader implements Runnable {

    final MessageManager messageManager;

    SystemMessageLoader(MessageManager messageManager) {
        this.messageManager = messageManager;
    }

    @Override
    public void run() {
        List<MessageFromSystem> messages = QueryHelper.querySystemMessageForNumbers(SecretNumberManager.getInstance().getSlotNames());
        if(messages == null || messages.isEmpty())
        {
            // SystemSmsHandler ignores what 3, while what 2 makes it broadcast a message refresh.
            messageManager.handler.obtainMessage(3).sendToTarget();
            return;
        }

        for (MessageFromSystem each : messages) {
            messageManager.saveSystemMessage(each);
        }

        messageManager.handler.obtainMessage(2).sendToTarget();
    }
}
