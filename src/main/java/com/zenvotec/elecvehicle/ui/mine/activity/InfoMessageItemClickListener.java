/*
 * Opens InfoMessageDetailActivity for a tapped row, copying that row's timestamp, title and
 * content into the intent as extras; the title travels under the KEY_MESSAGE_TYPE key.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenvotec.commonvehicle.responsebean.Information;

class InfoMessageItemClickListener implements AdapterView.OnItemClickListener {
  final InfoMessageActivity activity;

  InfoMessageItemClickListener(InfoMessageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    Intent i = new Intent(activity, InfoMessageDetailActivity.class);
    // position indexes activity.informations directly, so the rows shown must come from that same
    // list in the same order, or the wrong message is opened.
    i.putExtra("KEY_MESSAGE_TIMESTAMP", activity.informations.get(position).getTimestamp());
    i.putExtra("KEY_MESSAGE_TYPE", activity.informations.get(position).getTitle());
    i.putExtra("KEY_MESSAGE_DETAIL", activity.informations.get(position).getContent());
    activity.startActivity(i);
  }
}
