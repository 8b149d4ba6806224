/*
 * Saves the collection screen's choices on confirm. It first deletes every category listed in
 * MainActivity.attentionList by its position, then inserts one category per checked box, and then
 * closes the activity.
 */
package com.selmefen.setting;

import android.view.View;

import com.selmefen.category.Category;
import com.selmefen.category.CategoryDao;
import com.selmefen.main.MainActivity;

final class CollectionConfirmListener implements View.OnClickListener
{
	final CollectionActivity activity;
	CollectionConfirmListener(CollectionActivity activity)
	{
		this.activity = activity;
	}
	//确定按钮单击事件侦听器
	@Override
	public final void onClick(View v)
	{
		for (int i = 0; i < MainActivity.attentionList.size(); i++)
		{
			CategoryDao.deleteCategory(activity, MainActivity.attentionList.get(i).getPosition());
		}
		
		// Each checked box becomes a Category built from its label and its array index i.
		for (int i = 0; i < activity.checkBoxes.length; i++)
		{
			if (activity.checkBoxes[i].isChecked())
			{
				CategoryDao.insertCategory(activity, new Category(activity.checkBoxes[i].getText().toString(), i));
			}
		}
		
		activity.finish();
	}
}
