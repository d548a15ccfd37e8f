package nodes;

import java.util.Arrays;
import java.util.List;

public enum NodeTypes {
    TEXT, ELEMENT, COMMENT;

    public static final List<NodeTypes> TYPES = Arrays.asList(values());
}
