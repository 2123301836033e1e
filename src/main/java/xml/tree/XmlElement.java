/*
 * Builds a tree of named elements that hold either text or child elements and renders it as XML
 * text in toString. Non-empty text takes precedence: an element with text prints only that text
 * and ignores its children. Tag names and text are written as given, so characters such as <
 * appear verbatim.
 */
package xml.tree;

import java.util.ArrayList;
import java.util.List;

public class XmlElement {
    private String text;
    /**
     * A raw list. toString casts it to a list of XmlElement, so only addChild should add to it.
     */
    private List children = new ArrayList();
    private String tagName;

    public XmlElement(String tagName) {
        this.tagName = tagName;
    }

    public void addChild(XmlElement child) {
        children.add(child);
    }

    public void setText(String value) {
        text = value;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // An empty string counts as no text. For tag a with text x the result is "\n<a>x</a>\n",
        // whatever children were added.
        if (text != null && text.length() > 0) {
            sb.append("\n<")
                    .append(tagName)
                    .append(">")
                    .append(text)
                    .append("</")
                    .append(tagName)
                    .append(">\n");
            return sb.toString();
        } else if (children.size() > 0) {
            // Children are rendered recursively inside the tags. For a holding child b with text
            // x, the result is "\n<a>\n<b>x</b>\n</a>\n".
            sb.append("\n<").append(tagName).append(">");
            for(XmlElement child:(List<XmlElement>) children) {
                sb.append(child.toString());
            }
            sb.append("</").append(tagName).append(">\n");
            return sb.toString();
        } else {
            // With neither text nor children, tag a prints as "\n<a/>\n".
            sb.append("\n<").append(tagName).append("/>\n");
            return sb.toString();
        }
    }
}
