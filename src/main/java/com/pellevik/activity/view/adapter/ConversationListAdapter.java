package com.pellevik.activity.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.hyphenate.util.DateUtils;
import com.pellevik.activity.R;
import com.pellevik.activity.helper.ViewHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * conversation list adapter
 */
public class ConversationListAdapter extends ArrayAdapter<EMConversation> {

	/**
	 * This is the same list passed to the ArrayAdapter superclass, so both share it. Filter
	 * results are written into it in place.
	 */
	private List<EMConversation> conversations;
	/**
	 * Snapshot of the unfiltered conversations. An empty filter prefix restores the list from
	 * here.
	 */
	private List<EMConversation> allConversations;
	private ConversationFilter conversationFilter;
	/**
	 * Set to true once a filter publishes a non-empty result. After that, notifyDataSetChanged no
	 * longer refreshes allConversations.
	 */
	private boolean filtering;
	private EaseConversationList.EaseConversationListHelper secondaryTextHelper;
	private MessageListener listener;

    /**
     * allConversations starts as a copy of objects, so clearing conversations during filtering
     * does not lose the full list.
     */
    public ConversationListAdapter(Context context, int resource, List<EMConversation> objects) {
        super(context, resource, objects);
        conversations = objects;
        allConversations = new ArrayList<EMConversation>();
        allConversations.addAll(conversations);
    }

    /**
     * Returns null for a position at or past the end. A negative position still throws from get.
     */
    public EMConversation getConversation(int position){
    	return position < conversations.size() ? conversations.get(position) : null;
	}

	public void setListener(MessageListener l){
        listener = l;
    }

	@Override
	public int getCount() {
		return conversations.size();
	}

    @Override
    public Filter getFilter() {
        // Created once and bound to the live conversations list, not to the snapshot.
        if (conversationFilter == null) {
            conversationFilter = new ConversationFilter(conversations);
        }
        return conversationFilter;
    }

    /**
     * Matches a prefix against a conversation's user name, or its group name for groups. A match
     * counts on the whole name or on any space-separated word of it.
     */
    private class ConversationFilter extends Filter{
        List<EMConversation> mOriginalValues = null;

        public ConversationFilter(List<EMConversation> mList) {
            mOriginalValues = mList;
        }

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            if (mOriginalValues == null) {
                mOriginalValues = new ArrayList<EMConversation>();
            }
            // A null or empty prefix hands back allConversations itself, restoring every
            // conversation.
            if (prefix == null || prefix.length() == 0) {
                results.values = allConversations;
                results.count = allConversations.size();
            }else{
                String prefixString = prefix.toString();
                // mOriginalValues is the adapter's conversations list, which publishResults
                // overwrites. A non-empty prefix therefore searches what the previous filter left,
                // not allConversations.
                final int count = mOriginalValues.size();
                final ArrayList<EMConversation> newValues = new ArrayList<EMConversation>();


                for (int i = 0; i < count; i++) {
                    final EMConversation value = mOriginalValues.get(i);
                    String username = value.getUserName();

                    // Group conversations are matched by group name rather than by their id.
                    EMGroup group = EMClient.getInstance().groupManager().getGroup(username);
                    if(group != null){
                        username = group.getGroupName();
                    }else{
                        EaseUserUtils.getUserInfo(username);
                    }
                    // First match against the whole, non-splitted value
                    if (username.startsWith(prefixString)) {
                        newValues.add(value);
                    } else {
                        // For example, "Li Ming" with prefix "Mi" fails the whole-name test but
                        // matches the second word.
                        final String[] words = username.split(" ");
                        final int wordCount = words.length;

                        // Start at index 0, in case the name starts with space(s)
                        for (int k = 0; k < wordCount; k++) {
                            if (words[k].startsWith(prefixString)) {
                                newValues.add(value);
                                break;
                            }
                        }
                    }
                }
                results.values = newValues;
                results.count = newValues.size();



            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // The shared list is replaced in place. ArrayAdapter reads it directly, so no new list
            // is assigned.
            conversations.clear();
            if (results.values != null) {
                conversations.addAll((List<EMConversation>)results.values);
            }
            // A non-empty result sets filtering before notifying, so the override below keeps the
            // snapshot unchanged.
            if (results.count > 0) {
                filtering = true;
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }

	@Override
	public EMConversation getItem(int arg0) {
		return getConversation(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_chat_history, parent, false);
		}
		// The holder is cached in the view tag so recycled rows skip the findViewById lookups.
		ConversationViewHolder holder = (ConversationViewHolder) convertView.getTag();
		if (holder == null) {
			holder = new ConversationViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.unreadView = (TextView) convertView.findViewById(R.id.unread_msg_number);
			holder.messageView = (TextView) convertView.findViewById(R.id.message);
			holder.timeView = (TextView) convertView.findViewById(R.id.time);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.avatar);
			holder.stateView = convertView.findViewById(R.id.msg_state);
			holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.list_itease_layout);
			holder.mentionedView = (TextView) convertView.findViewById(R.id.mentioned);
			convertView.setTag(holder);
		}
		// Reset on every bind because rows are recycled.
		holder.itemLayout.setBackgroundResource(R.drawable.ease_mm_listitem);

		// get conversation
		EMConversation conversation = getConversation(position);
        EMMessage lastMessage = conversation.getLastMessage();
        String username = conversation.getUserName();
		// This branch reads attributes from lastMessage without a null check, so a group
		// conversation here needs at least one message.
		if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {

			String atUsername = conversation.getUserName();


			if(EaseAtMessageHelper.get().hasAtMeMsg(atUsername)){
				holder.mentionedView.setVisibility(View.VISIBLE);
			}else{
				holder.mentionedView.setVisibility(View.GONE);
			}

			// Absent attributes come back as "", which counts as missing in the checks below.
			String setId = lastMessage.getStringAttribute("setId","");
			String groupHead = lastMessage.getStringAttribute("groupHead","");
			Object objHead = groupHead;
			String groupName = lastMessage.getStringAttribute("groupName","");
			String familyId = lastMessage.getStringAttribute("familyId","");
			lastMessage.getStringAttribute("status","");
			lastMessage.getStringAttribute("nickName","");
			// A row with setId, or else with familyId, takes its avatar from groupHead. It falls
			// back to the group icon when groupHead is empty.
			if(setId != null && !"".equals(setId)){

				Glide.with(getContext())
						.load(TextUtils.isEmpty(groupHead) ? R.drawable.ease_group_icon : objHead)
						.thumbnail(0.1f)
						.into(holder.avatarView);
				holder.nameView.setText(groupName);

			}else if(familyId != null && !familyId.equals("")){
				Glide.with(getContext())
						.load(TextUtils.isEmpty(groupHead) ? R.drawable.ease_group_icon : objHead)
						.thumbnail(0.1f)
						.into(holder.avatarView);
				holder.nameView.setText(groupName);
			}
			// This always overrides the name set in the branches above.
			EMGroup group = EMClient.getInstance().groupManager().getGroup(username);
			holder.nameView.setText(group != null ? group.getGroupName() : username);

		} else if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
			holder.avatarView.setImageResource(R.drawable.ease_group_icon);
			EMChatRoom room = EMClient.getInstance().chatroomManager().getChatRoom(username);
			// Falls back to the room id when the room is unknown or has an empty name.
			String roomName = room != null && !TextUtils.isEmpty(room.getName()) ? room.getName() : username;
			holder.nameView.setText(roomName);
            holder.mentionedView.setVisibility(View.GONE);
		} else {
			if(lastMessage != null){
				String emobid = lastMessage.getFrom();
				// Senders whose id contains one of these marker strings get a fixed icon and show
				// the raw id as the name. Only the first matching marker applies.
				if(emobid.contains("评分消息")){
					holder.nameView.setText(emobid);
					holder.avatarView.setImageResource(R.mipmap.notice_system);
				} else if(emobid.contains("公告消息")){
					holder.nameView.setText(emobid);
					holder.avatarView.setImageResource(R.mipmap.notice);
				} else if(emobid.contains("审批消息")){
					holder.nameView.setText(emobid);
					holder.avatarView.setImageResource(R.mipmap.examine);
				} else{
					EMMessage.Direct direct = lastMessage.direct();
					String oHead = lastMessage.getStringAttribute("otherHead","");
					String myHead = lastMessage.getStringAttribute("userHead","");
					String otName = lastMessage.getStringAttribute("nickName","");
					String myName = lastMessage.getStringAttribute("userName","");
					// Received messages show the "userHead" avatar and the "nickName" name. Sent
					// messages show the "otherHead" avatar and the "userName" name.
					if(direct == EMMessage.Direct.RECEIVE){
						ViewHelper.loadAvatar(getContext(),myHead,holder.avatarView);
						ViewHelper.setTextIfViewExists(otName,holder.nameView);
					}else{
						ViewHelper.loadAvatar(getContext(),oHead,holder.avatarView);
						ViewHelper.setTextIfViewExists(myName,holder.nameView);
					}
				}
				holder.mentionedView.setVisibility(View.GONE);
			}
		}

		// The listener fires from getView, so it runs on every bind of an unread row. That can be
		// several times per refresh and again on scrolling.
		if (conversation.getUnreadMsgCount() > 0) {
			// show unread message count
			String from = conversation.getLastMessage().getFrom();
			if(listener != null){
				if(from.contains("评分消息")){
					listener.onUnreadKindOne();
				}else if(from.contains("公告消息")){
					listener.onUnreadKindTwo();
				}else if(from.contains("审批消息")){
					listener.onUnreadKindThree();
				}
			}
			holder.unreadView.setText(String.valueOf(conversation.getUnreadMsgCount()));
			holder.unreadView.setVisibility(View.VISIBLE);
		} else {
			holder.unreadView.setVisibility(View.INVISIBLE);
		}


		// A non-null text from secondaryTextHelper replaces the smiley-rendered digest set just
		// before it.
		if (conversation.getAllMsgCount() != 0) {
			// show the content of latest message
			EMMessage lastMessage2 = conversation.getLastMessage();
			String content = null;
			if(secondaryTextHelper != null){
				content = secondaryTextHelper.onSetItemSecondaryText(lastMessage2);
			}
			holder.messageView.setText(EaseSmileUtils.getSmiledText(getContext(), EaseCommonUtils.getMessageDigest(lastMessage2, (this.getContext()))),
					TextView.BufferType.SPANNABLE);
			if(content != null){
				holder.messageView.setText(content);
			}

			holder.timeView.setText(DateUtils.getTimestampString(new Date(lastMessage2.getMsgTime())));
			// The failure marker shows only for messages this side sent that ended in FAIL status.
			if (lastMessage2.direct() == EMMessage.Direct.SEND && lastMessage2.status() == EMMessage.Status.FAIL) {
				holder.stateView.setVisibility(View.VISIBLE);
			} else {
				holder.stateView.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	private static class ConversationViewHolder {
		TextView nameView;
		TextView unreadView;
		TextView messageView;
		TextView timeView;
		ImageView avatarView;
		View stateView;
		RelativeLayout itemLayout;
		TextView mentionedView;
	}

	/**
	 * Refreshes the snapshot from conversations only while no filter result has been published.
	 * This stops a filtered subset from becoming the full list.
	 */
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		if(!filtering){
			allConversations.clear();
			allConversations.addAll(conversations);
			filtering = false;
		}
	}

    /**
     * Callbacks for unread rows whose last sender contains one of three marker strings, one
     * callback per marker.
     */
    public interface MessageListener{

        void onUnreadKindOne();

        void onUnreadKindTwo();

        void onUnreadKindThree();

    }
}
