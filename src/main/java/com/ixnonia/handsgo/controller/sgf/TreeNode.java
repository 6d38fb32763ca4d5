/*
 * Tree node holding any payload and an ordered child list. Each child is wrapped in a ListNode
 * inside the parent's LinkList and keeps both that ListNode and its parent, so removeChild can
 * unlink it directly without searching.
 */
package com.ixnonia.handsgo.controller.sgf;

public class TreeNode
{
        private LinkList children;//子节点
        private ListNode link;
        private TreeNode parent;
        private Object payload;
        public final Object getPayload() {
            return payload;
        }
        public final ListNode getLink() {
            return link;
        }
        public final LinkList getChildren() {
            return children;
        }
        public final TreeNode getParent() {
            return parent;
        }
        public TreeNode(Object payload) {
            this.payload = payload;
            children = new LinkList();
        }
        public final void clearChildren() {
            this.children.clear();
        }
        public final void removeChild(TreeNode child) {
            // A node whose parent is another node is ignored, so only this node's own list entries
            // are ever removed.
            if (child.parent == this)
                children.remove(child.link);
        }
        public final void addChild(TreeNode child) {
        	ListNode n = new ListNode(child);
            // NodeOrder.insertAtFront() decides on each call whether the new child becomes the
            // first or the last.
            if (NodeOrder.insertAtFront())
                children.prepend(n);
            else
            	children.append(n);
            child.link = n;
            child.parent = this;
        }
        public final void setPayload(Object payload) {
            this.payload = payload;
        }
        public final boolean hasChildren() {
            return (this.children.first() != null);
        }
        /**
         * first() is null when there are no children, as hasChildren relies on, so call
         * hasChildren before this or lastChild.
         */
        public final TreeNode firstChild() {
            return (TreeNode)this.children.first().getValue();
        }
        public final TreeNode lastChild() {
            return (TreeNode)this.children.last().getValue();
        }
}
