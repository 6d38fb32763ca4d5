package com.ixnonia.handsgo.net;

/**
 * 当前线程状态的常量枚举
 */
public enum TaskStatus {
	/**if and only if {@link BackgroundTask#execute(Object...)} 
	 * has not been invoked*/
	PENDING,
	/**while <tt>doInBackground(Params...)</tt>is running*/
	RUNNING,
	/**after <tt>onPostExecute(Object)</tt> has finished*/
	FINISHED
}
