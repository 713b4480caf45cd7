// Stand-in for EaseUI's chat message list (the library is not served here): a ListView showing a
// conversation's messages, sent ones on the right, received ones on the left.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.util.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Every built-in message type goes through one generic row. EaseUI picks a row class for each
 * message type, so here voice and location messages show only the digest text from
 * EaseCommonUtils.
 */
public class EaseChatMessageList extends ListView {
    private final MessageAdapter adapter = new MessageAdapter();
    private EMConversation conversation;
    private int chatType;
    private EaseCustomChatRowProvider rowProvider;
    private MessageListItemClickListener itemClickListener;

    public EaseChatMessageList(Context context) {
        this(context, null);
    }

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
        setTranscriptMode(TRANSCRIPT_MODE_NORMAL);
    }

    /** Binds the list to a conversation; call once before refresh. */
    public void setUp(EMConversation conversation, int chatType, EaseCustomChatRowProvider rowProvider,
                      MessageListItemClickListener itemClickListener) {
        this.conversation = conversation;
        this.chatType = chatType;
        this.rowProvider = rowProvider;
        this.itemClickListener = itemClickListener;
        setAdapter(adapter);
        refresh();
    }

    /** Reloads the conversation's messages. Call on the main thread. */
    public void refresh() {
        if (conversation != null) {
            adapter.messages = conversation.getAllMessages();
            adapter.notifyDataSetChanged();
        }
    }

    /** Reloads and scrolls to the newest message. */
    public void refreshSelectLast() {
        refresh();
        if (adapter.getCount() > 0) {
            setSelection(adapter.getCount() - 1);
        }
    }

    public interface MessageListItemClickListener {
        /** Returns true when the click was handled. */
        boolean onBubbleClick(EMMessage message);

        void onBubbleLongClick(EMMessage message);

        void onUserAvatarClick(String username);

        void onUserAvatarLongClick(String username);
    }

    private static final class RowHolder {
        LinearLayout row;
        ImageView avatar;
        LinearLayout column;
        TextView name;
        LinearLayout bubble;
        ImageView media;
        TextView text;
        TextView time;
    }

    private final class MessageAdapter extends BaseAdapter {
        List<EMMessage> messages = new ArrayList<>();

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 1 + (rowProvider == null ? 0 : Math.max(rowProvider.getCustomChatRowTypeCount(), 0));
        }

        @Override
        public int getItemViewType(int position) {
            if (rowProvider == null) {
                return 0;
            }
            int type = rowProvider.getCustomChatRowType(getItem(position));
            return type > 0 && type < getViewTypeCount() ? type : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = getItem(position);
            if (getItemViewType(position) > 0) {
                EaseChatRow customRow = rowProvider.getCustomChatRow(message, position, this);
                if (customRow != null) {
                    return customRow;
                }
            }
            RowHolder holder = convertView != null && convertView.getTag() instanceof RowHolder
                    ? (RowHolder) convertView.getTag() : createRow(parent.getContext());
            bindRow(holder, message);
            return holder.row;
        }

        private int dp(int value) {
            return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
        }

        private RowHolder createRow(Context context) {
            RowHolder holder = new RowHolder();
            holder.row = new LinearLayout(context);
            holder.row.setOrientation(LinearLayout.HORIZONTAL);
            holder.row.setPadding(dp(8), dp(6), dp(8), dp(6));
            holder.row.setLayoutParams(new ListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            holder.avatar = new ImageView(context);
            holder.avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.avatar.setBackgroundColor(Color.LTGRAY);
            holder.column = new LinearLayout(context);
            holder.column.setOrientation(LinearLayout.VERTICAL);
            holder.column.setPadding(dp(6), 0, dp(6), 0);
            holder.name = new TextView(context);
            holder.name.setTextSize(12);
            holder.bubble = new LinearLayout(context);
            holder.bubble.setOrientation(LinearLayout.VERTICAL);
            holder.bubble.setPadding(dp(10), dp(8), dp(10), dp(8));
            holder.media = new ImageView(context);
            holder.media.setAdjustViewBounds(true);
            holder.media.setMaxWidth(dp(160));
            holder.media.setMaxHeight(dp(160));
            holder.text = new TextView(context);
            holder.text.setTextColor(Color.BLACK);
            holder.bubble.addView(holder.media, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            holder.bubble.addView(holder.text, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            holder.time = new TextView(context);
            holder.time.setTextSize(10);
            holder.column.addView(holder.name);
            holder.column.addView(holder.bubble);
            holder.column.addView(holder.time);
            holder.row.setTag(holder);
            return holder;
        }

        private void bindRow(RowHolder holder, EMMessage message) {
            boolean sent = message.direct() == EMMessage.Direct.SEND;
            String from = message.getFrom();
            EaseUser user = EaseUserUtils.getUserInfo(from);

            holder.row.removeAllViews();
            holder.row.setGravity(sent ? Gravity.END : Gravity.START);
            LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(dp(40), dp(40));
            LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (sent) {
                holder.row.addView(holder.column, columnParams);
                holder.row.addView(holder.avatar, avatarParams);
            } else {
                holder.row.addView(holder.avatar, avatarParams);
                holder.row.addView(holder.column, columnParams);
            }
            holder.column.setGravity(sent ? Gravity.END : Gravity.START);

            holder.name.setText(user != null ? user.getNickname() : from);
            holder.name.setVisibility(!sent && chatType != EaseConstant.CHATTYPE_SINGLE ? VISIBLE : GONE);

            GradientDrawable bubbleBackground = new GradientDrawable();
            bubbleBackground.setCornerRadius(dp(6));
            bubbleBackground.setColor(sent ? Color.rgb(0xA8, 0xE0, 0x7A) : Color.WHITE);
            holder.bubble.setBackground(bubbleBackground);

            String mediaPath = null;
            CharSequence text;
            switch (message.getType()) {
                case TXT:
                    text = EaseSmileUtils.getSmiledText(getContext(), ((EMTextMessageBody) message.getBody()).getMessage());
                    break;
                case IMAGE:
                    mediaPath = ((EMFileMessageBody) message.getBody()).getLocalUrl();
                    text = null;
                    break;
                case VIDEO:
                    mediaPath = ((EMVideoMessageBody) message.getBody()).getLocalThumb();
                    text = EaseCommonUtils.getMessageDigest(message, getContext());
                    break;
                default:
                    text = EaseCommonUtils.getMessageDigest(message, getContext());
                    break;
            }
            if (mediaPath != null) {
                holder.media.setVisibility(VISIBLE);
                Glide.with(getContext()).load(new File(mediaPath)).into(holder.media);
            } else {
                Glide.clear(holder.media);
                holder.media.setVisibility(GONE);
            }
            holder.text.setText(text);
            holder.text.setVisibility(text == null ? GONE : VISIBLE);

            String time = DateUtils.getTimestampString(new Date(message.getMsgTime()));
            // A failed send is marked only by text appended to the time. EaseUI's rows show a
            // status icon that can be tapped to resend.
            holder.time.setText(message.status() == EMMessage.Status.FAIL ? time + " 发送失败" : time);

            holder.avatar.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onUserAvatarClick(from);
                }
            });
            holder.avatar.setOnLongClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onUserAvatarLongClick(from);
                }
                return true;
            });
            holder.bubble.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onBubbleClick(message);
                }
            });
            holder.bubble.setOnLongClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onBubbleLongClick(message);
                }
                return true;
            });
        }
    }
}
