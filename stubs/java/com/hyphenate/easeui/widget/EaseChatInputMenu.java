// Stand-in for EaseUI's chat input menu (the library is not served here): a text box with a send
// button, and a "+" button that opens a row of extra items the fragment registers.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * This input menu has no voice button and no emoji panel. EaseUI's input menu has both.
 */
public class EaseChatInputMenu extends LinearLayout {
    private final EditText editText;
    private final LinearLayout extendMenu;
    private ChatInputMenuListener inputMenuListener;

    public EaseChatInputMenu(Context context) {
        this(context, null);
    }

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.rgb(0xF5, 0xF5, 0xF5));

        extendMenu = new LinearLayout(context);
        extendMenu.setOrientation(HORIZONTAL);
        extendMenu.setVisibility(GONE);

        LinearLayout inputRow = new LinearLayout(context);
        inputRow.setOrientation(HORIZONTAL);
        inputRow.setGravity(Gravity.CENTER_VERTICAL);
        Button moreButton = new Button(context);
        moreButton.setText("+");
        moreButton.setOnClickListener(v -> extendMenu.setVisibility(extendMenu.getVisibility() == VISIBLE ? GONE : VISIBLE));
        inputRow.addView(moreButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        editText = new EditText(context);
        editText.setMaxLines(4);
        inputRow.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setOnClickListener(v -> onSendClick());
        inputRow.addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(inputRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        addView(extendMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void onSendClick() {
        String content = editText.getText().toString();
        if (TextUtils.isEmpty(content.trim()) || inputMenuListener == null) {
            return;
        }
        editText.setText("");
        inputMenuListener.onSendMessage(content);
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        inputMenuListener = listener;
    }

    /** Adds text at the cursor of the text box. */
    public void insertText(String text) {
        int start = Math.max(editText.getSelectionStart(), 0);
        editText.getText().insert(start, text);
    }

    public boolean isExtendMenuShown() {
        return extendMenu.getVisibility() == VISIBLE;
    }

    public void hideExtendMenu() {
        extendMenu.setVisibility(GONE);
    }

    public void registerExtendMenuItem(int nameRes, int drawableRes, int itemId, EaseChatExtendMenuItemClickListener listener) {
        registerExtendMenuItem(getContext().getString(nameRes), drawableRes, itemId, listener);
    }

    public void registerExtendMenuItem(String name, int drawableRes, int itemId, EaseChatExtendMenuItemClickListener listener) {
        TextView item = new TextView(getContext());
        item.setText(name);
        item.setGravity(Gravity.CENTER);
        item.setPadding(24, 16, 24, 16);
        item.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
        item.setOnClickListener(v -> {
            hideExtendMenu();
            if (listener != null) {
                listener.onClick(itemId, v);
            }
        });
        extendMenu.addView(item, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * This listener carries only the send callback. EaseUI's listener also has callbacks for big
     * emoji and press-to-talk.
     */
    public interface ChatInputMenuListener {
        void onSendMessage(String content);
    }

    public interface EaseChatExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }
}
