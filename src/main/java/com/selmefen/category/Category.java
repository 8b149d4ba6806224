/*
 * Holds one category row: id, title and display position. Only the three-argument constructor sets
 * id; the two-argument one leaves it at 0, as for a row about to be inserted.
 */
package com.selmefen.category;

public final class Category {
		private long id; 
		private String title;
		private int position;
		
		public Category(){
			
		}
		public Category(long id, String title, int position) {
			this.id = id;
			this.title = title;
			this.position = position;
		}
		public Category(String title,int position) {
			this.title = title;
			this.position = position;
		}
		public String getTitle() {
			return title;
		}
		public int getPosition() {
			return position;
		}
		 
		
		@Override
		public String toString() {
			return "Selected [id=" + id + ", title=" + title + ", position=" + position + "]";
		}
}
