/*
 * Converts JSON arrays to and from Java collections. Deserializing first checks the current token,
 * then picks a concrete collection for the requested type, unwrapping parameterized types to their
 * raw class. The parser then fills that collection with elements of the declared item type.
 * Serializing writes the elements in iteration order: Integer and Long are written inline, and
 * other elements go to the serializer registered for their class. The serializer context is pushed
 * while writing and restored in a finally block. One shared INSTANCE is exposed.
 */
package com.talnobex;

import com.talnobex.insightvision.openadsdk.fastjson.JSONArray;
import com.talnobex.insightvision.openadsdk.fastjson.JSONException;
import com.talnobex.insightvision.openadsdk.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.TreeSet;

public final class CollectionCodec implements ValueSerializer, ValueDeserializer {
  public static final CollectionCodec INSTANCE = new CollectionCodec();

  @Override
  public final  <T> T deserialize(JsonParser parser, Type type, Object fieldName) {
    // A token of 8 returns null after the lexer is advanced, so no collection is built.
    if (parser.lexer.token() == 8) {
      parser.lexer.nextToken(16);
      return null;
    }
    // A JSONArray target is filled directly with untyped elements, which skips the raw-type lookup
    // below.
    if (type == JSONArray.class) {
      JSONArray array = new JSONArray();
      parser.parseArray((Collection) array);
      return (T) array;
    }
    Type rawType = type;
    // Unwraps parameterized types until a Class is reached. Any other Type kind, such as a type
    // variable or a wildcard, throws.
    while (!(rawType instanceof Class)) {
      if (rawType instanceof ParameterizedType) {
        rawType = ((ParameterizedType) rawType).getRawType();
      } else {
        throw new JSONException("TODO");
      }
    }
    Class collectionClass = (Class) rawType;
    // null means no known collection type fits, so the class itself is instantiated below
    Collection collection = (collectionClass == AbstractCollection.class || collectionClass == Collection.class) ? new ArrayList() : collectionClass.isAssignableFrom(HashSet.class) ? new HashSet() : collectionClass.isAssignableFrom(LinkedHashSet.class) ? new LinkedHashSet() : collectionClass.isAssignableFrom(TreeSet.class) ? new TreeSet() : collectionClass.isAssignableFrom(ArrayList.class) ? new ArrayList() : collectionClass.isAssignableFrom(EnumSet.class) ? EnumSet.noneOf((Class) (type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class)) : null;
    if (collection == null) {
      try {
        // Reached for concrete classes matching no candidate, such as an ArrayList subclass. Any
        // failure to create the instance becomes a JSONException naming the class.
        collection = (Collection) collectionClass.newInstance();
      } catch (Exception e) {
        throw new JSONException("create instane error, class " + collectionClass.getName());
      }
    }
    parser.parseArray(TypeHelper.getCollectionItemType(type), collection, fieldName);
    return (T) collection;
  }

  @Override
  public final void write(JsonSerializer serializer, Object object, Object fieldName, Type fieldType) throws IOException {
    int i;
    JsonWriter out = serializer.out;
    // A null collection is written as an empty array when WriteNullListAsEmpty is set, and as the
    // null literal otherwise.
    if (object == null) {
      if ((out.features & SerializerFeature.WriteNullListAsEmpty.mask) != 0) {
        out.write("[]");
        return;
      } else {
        out.write("null");
        return;
      }
    }
    // The item type is resolved only when WriteClassName is on; otherwise item serializers receive
    // null.
    Type itemType = (out.features & SerializerFeature.WriteClassName.mask) != 0 ? TypeHelper.getCollectionItemType(fieldType) : null;
    Collection collection = (Collection) object;
    SerialContext parentContext = serializer.context;
    // Makes this collection the parent context for nested writes. The finally block restores the
    // previous context even if an item serializer throws.
    serializer.setContext(parentContext, object, fieldName);
    if ((out.features & SerializerFeature.WriteClassName.mask) != 0) {
      Class<?> collectionClass = collection.getClass();
      String typeName = null;
      // Only the exact HashSet and TreeSet classes get a type-name prefix, so a LinkedHashSet or a
      // subclass writes none.
      if (HashSet.class == collectionClass) {
        typeName = "Set";
      } else if (TreeSet.class == collection.getClass()) {
        typeName = "TreeSet";
      }
      if (typeName != null) {
        out.append((CharSequence) typeName);
      }
    }
    try {
      out.write(91);
      int index = 0;
      // The separator is written before every item except the first. Each delegated item gets its
      // zero-based position as fieldName; for example, the third item has nextIndex 3 and passes
      // 2.
      for (Object item : collection) {
        int nextIndex = index + 1;
        if (index != 0) {
          out.write(44);
        }
        if (item == null) {
          out.write("null");
          i = nextIndex;
        } else {
          Class<?> itemClass = item.getClass();
          // Integer and Long are matched by exact class and written without any serializer lookup.
          if (itemClass == Integer.class) {
            out.writeInt(((Integer) item).intValue());
            i = nextIndex;
          } else if (itemClass == Long.class) {
            long longValue = ((Long) item).longValue();
            out.writeLong(longValue);
            // When WriteClassName is on, a trailing marker character follows each Long value.
            if ((out.features & SerializerFeature.WriteClassName.mask) != 0) {
              i = nextIndex;
              out.write(76);
            } else {
              i = nextIndex;
            }
          } else {
            ValueSerializer itemSerializer = serializer.config.getSerializer(itemClass);
            i = nextIndex;
            itemSerializer.write(serializer, item, i - 1, itemType != null ? itemType : null);
          }
        }
        index = i;
      }
      out.write(93);
    } finally {
      serializer.context = parentContext;
    }
  }
}
