/*
 * Defines a serializable base for looking up per-element settings in which nearly every lookup
 * returns null, false, an empty default or its own input, so a subclass overrides only the lookups
 * it supports. Two methods build on the others: findPropertyIgnorals merges findImplicitNames with
 * findIsBooleanAccessor, and refineSerializationType applies findRawType, findKeyType and
 * findContentType, in that order, to the outer type, then its key type when the type is map-like,
 * then its value type.
 */
package exam.support;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.util.List;

/**
 * Base class for looking up annotation-based settings; by default
 * the lookups find nothing.
 */
public abstract class AnnotationIntrospector implements Serializable {

	/**
	 * Pairs a reference kind with its logical name; both fields are final, and the two factory
	 * methods are shortcuts for the constructor.
	 */
	public static class ReferenceInfo {
		public static enum ReferenceType {
			MANAGED_REFERENCE,
			BACK_REFERENCE;
		}

		public final ReferenceType type;

		/**
		 * Logical name of the reference.
		 */
		public final String name;

		public ReferenceInfo(ReferenceType type, String n) {
			this.type = type;
			this.name = n;
		}

		public static ReferenceInfo managedReference(String name) { return new ReferenceInfo(ReferenceType.MANAGED_REFERENCE, name); }
		public static ReferenceInfo backReference(String name) { return new ReferenceInfo(ReferenceType.BACK_REFERENCE, name); }

		/**
		 * Only BACK_REFERENCE gives true, so a MANAGED_REFERENCE or a null type both give false.
		 */
		public boolean isBackReference() { return (type == ReferenceType.BACK_REFERENCE); }
	}

	/**
	 * Returns the shared introspector that finds nothing.
	 */
	public static AnnotationIntrospector getDefault() {
		return EmptyBase.EMPTY;
	}

	/**
	 * Combines the names to ignore and the flag found for a class
	 * into one settings value; null when neither is present.
	 */
	public PropertyIgnorals.Settings findPropertyIgnorals(AnnotatedItem a) {
		// The second argument is always true here; with the default findImplicitNames the result
		// is null.
		String[] ignored = findImplicitNames(a, true);
		Boolean flag;
		// The flag is only looked up for class items; for any other item it stays null.
		if (a instanceof AnnotatedClassItem) {
			flag = findIsBooleanAccessor((AnnotatedClassItem) a);
		} else {
			flag = null;
		}
		PropertyIgnorals.Settings settings;
		// With neither names nor a flag, null is returned to show that nothing applies; a flag on
		// its own starts from empty settings.
		if (ignored == null) {
			if (flag == null) {
				return null;
			}
			settings = PropertyIgnorals.Settings.empty();
		} else {
			settings = PropertyIgnorals.Settings.forNames(ignored);
		}
		// A TRUE flag applies withFlag, FALSE applies withoutFlag and null keeps the settings as
		// built; for example, names ["a"] with TRUE gives forNames(["a"]).withFlag().
		return flag != null ? flag.booleanValue() ? settings.withFlag() : settings.withoutFlag() : settings;
	}

	/**
	 * Narrows or widens the given type, and its key and content types,
	 * to the classes the annotations ask for.
	 */
	public JavaType refineSerializationType(MapperConfig<?> config, AnnotatedItem a, JavaType baseType)
			throws JsonMappingException {
		TypeBuilder typeBuilder = config.getTypeFactory();
		Class<?> serClass = findRawType(a);
		// The same rule is applied to the outer, key and content types: an equal raw class only
		// marks the type static, a supertype of the current class generalizes it, a subtype
		// specializes it, and an unrelated class throws.
		if (serClass != null) {
			if (baseType.hasRawClass(serClass)) {
				baseType = baseType.asStatic();
			} else {
				Class<?> currRaw = baseType.getRawClass();
				try {
					// For example, a current ArrayList with the annotation class List generalizes,
					// while a current List with the annotation class ArrayList takes the
					// specialize branch below.
					if (serClass.isAssignableFrom(currRaw)) {
						baseType = typeBuilder.generalize(baseType, serClass);
					} else {
						if (!currRaw.isAssignableFrom(serClass)) {
							throw new JsonMappingException(null,
									String.format("Can not refine serialization type %s into %s; types not related", baseType,
									serClass.getName()));
						}
						baseType = typeBuilder.specialize(baseType, serClass);
					}
				} catch (IllegalArgumentException e) {
					// Type builder failures are rethrown as JsonMappingException with the
					// element's name, and the original exception is kept as the cause.
					throw new JsonMappingException(null,
							String.format("Failed to widen type %s with annotation (value %s), from '%s': %s", baseType,
							serClass.getName(), a.getName(), e.getMessage()), e);
				}
			}
		}
		// Key refinement runs only for map-like types and starts from the outer type as already
		// refined above.
		if (baseType.isMapLike()) {
			JavaType keyType = baseType.getKeyType();
			Class<?> keyClass = findKeyType(a, keyType);
			if (keyClass != null) {
				JavaType refinedKey;
				if (keyType.hasRawClass(keyClass)) {
					refinedKey = keyType.asStatic();
				} else {
					Class<?> currRaw = keyType.getRawClass();
					try {
						if (keyClass.isAssignableFrom(currRaw)) {
							refinedKey = typeBuilder.generalize(keyType, keyClass);
						} else {
							if (!currRaw.isAssignableFrom(keyClass)) {
								throw new JsonMappingException(null,
										String.format("Can not refine serialization key type %s into %s; types not related",
										keyType, keyClass.getName()));
							}
							refinedKey = typeBuilder.specialize(keyType, keyClass);
						}
					} catch (IllegalArgumentException e) {
						throw new JsonMappingException(null,
								String.format("Failed to widen key type of %s with concrete-type annotation (value %s), from '%s': %s",
								baseType, keyClass.getName(), a.getName(), e.getMessage()), e);
					}
				}
				baseType = ((MapLikeType) baseType).withKeyType(refinedKey);
			}
		}
		// Content refinement runs after key refinement, and only when the type reports a value
		// type.
		JavaType contentType = baseType.getValueType();
		if (contentType != null) {
			Class<?> contentClass = findContentType(a, contentType);
			if (contentClass != null) {
				JavaType refinedContent;
				if (contentType.hasRawClass(contentClass)) {
					refinedContent = contentType.asStatic();
				} else {
					Class<?> currRaw = contentType.getRawClass();
					try {
						if (contentClass.isAssignableFrom(currRaw)) {
							refinedContent = typeBuilder.generalize(contentType, contentClass);
						} else {
							if (!currRaw.isAssignableFrom(contentClass)) {
								throw new JsonMappingException(null,
										String.format("Can not refine serialization content type %s into %s; types not related",
										contentType, contentClass.getName()));
							}
							refinedContent = typeBuilder.specialize(contentType, contentClass);
						}
					} catch (IllegalArgumentException e) {
						throw new JsonMappingException(null,
								String.format("Internal error: failed to refine value type of %s with concrete-type annotation (value %s), from '%s': %s",
								baseType, contentClass.getName(), a.getName(), e.getMessage()), e);
					}
				}
				baseType = baseType.withValueType(refinedContent);
			}
		}
		return baseType;
	}

	/**
	 * From here on the default lookups report nothing: null for objects and Boolean wrappers, and
	 * false for primitive booleans.
	 */
	public  Object findInjectableValueId(AnnotatedItem m) { return null; }
	public ReferenceInfo findPropertyReferenceInfo(TypedMember member) { return null; }

	public List<NamedSubtype> findSubtypes(AnnotatedItem a) { return null; }
	public String findTypeName(TypedMember ac) { return null; }

	public ObjectIdConfig.Details findObjectIdInfo(AnnotatedItem ann) { return null; }

	public String findSerializedName(AnnotatedClassItem ac) { return null; }

	public Object findSerializer(AnnotatedItem am) { return null; }

	@Deprecated
	public Boolean findIsBooleanAccessor(AnnotatedClassItem ac) { return null; }

	public Object findDefaultValue(TypedMember m) { return null; }
	 
	public Object findContentSerializer(TypedMember am) { return null; }

	public TypeHandlerBuilder<?> findTypeResolver(MapperConfig<?> config,
			AnnotatedClassItem ac, JavaType baseType) { return null; }

	public InclusionRule.Value findPropertyInclusion(AnnotatedClassItem ac) { return null; }

	@Deprecated 
	public String[] findImplicitNames(AnnotatedItem af, boolean enumOrdinal) { 
		return null;
	}

	public String findDefaultName(AnnotatedItem f) { return null; }

	/**
	 * Unlike most defaults, this reads the annotation from the element itself, so it can return a
	 * real annotation without being overridden.
	 */
	public <A extends Annotation> A findAnnotation(AnnotatedItem af, Class<A> annotationType) {
		return af.getAnnotation(annotationType);
	}

	public CreatorMode findCreatorBinding(TypedMember am) { return null; }

	public boolean isIgnoredProperty(AnnotatedMethodItem af) { return false; }

	public String findNameForSerialization(AnnotatedItem a) { return null; }

	public Integer findPropertyIndex(AnnotatedItem a) { return null; }

	public Class<?>[] findViews(AnnotatedItem a) { return null; }

	public String[] findPropertyAliases(AnnotatedClassItem am) { return null; }

	public ObjectIdSpec findObjectId(AnnotatedItem am) { return null; }

	/**
	 * Returns the given object id info unchanged, so the default adds no reference settings.
	 */
	public ObjectIdSpec findObjectReferenceInfo(AnnotatedItem am, ObjectIdSpec objectIdInfo) {
		return objectIdInfo;
	}

	public AnnotatedMethodItem mergeProperties(MapperConfig<?> config,
			AnnotatedMethodItem localProperties, AnnotatedMethodItem pojoProperties) {
		return null;
	}

	public Boolean findSerializeAsBoolean(AnnotatedClassItem ac){ return null; }

	public InclusionRule.Value findPropertyInclusionForValue(AnnotatedItem a) {
		return null;
	}

	public Boolean isSerializableProperty(AnnotatedItem a) { return null; }

	/**
	 * Returns a defaults value rather than null, so the result is never null unless defaults()
	 * returns null.
	 */
	public JsonFormat.Overrides findFormat(AnnotatedItem annotated) { 
		return JsonFormat.Overrides.defaults();
	}

	@Deprecated
	public String findEnumName(Enum<?> value) {
		// Uses the constant's declared name from Enum.name(), which ignores any toString override.
		return value.name();
	}

	public String[] fillEnumNames(Class<?> enumType, Enum<?>[] enumValues, String[] names) {
		// Fills only the null slots of names, which runs in step with enumValues, and returns the
		// same array; names must be at least as long as enumValues or an
		// ArrayIndexOutOfBoundsException is thrown. For example, values [A, B] with names ["x",
		// null] give ["x", "B"].
		int i = 0;
		for (Enum<?> en : enumValues) {
			if (names[i] == null) {
				names[i] = findEnumName(en);
			}
			++i;
		}
		return names;	
	}

	/**
	 * While these three return null, refineSerializationType returns its baseType unchanged.
	 */
	@Deprecated
	public Class<?> findRawType(AnnotatedItem a) { return null; }

	@Deprecated
	public Class<?> findKeyType(AnnotatedItem a, JavaType baseType) { return null; }

	@Deprecated
	public Class<?> findContentType(AnnotatedItem a, JavaType baseType) { return null; }

	public Object findSerializationConverter(AnnotatedItem a) { return null; }

	public Object findNameForDeserialization(AnnotatedItem ann) { return null; }

	public ConverterSettings.Mode findConverter(AnnotatedItem a) { return null; }

	public TypeHandlerBuilder<?> findCreatorPropertyDefaults(MapperConfig<?> config,
			TypedMember ann,
			JavaType typeForDefaults) {
		return null;
	}

	public TypeHandlerBuilder<?> findPropertyTypeResolver(MapperConfig<?> config,
			TypedMember am, JavaType baseType) {
		return null;
	}

	public SetterSettings.Info findSetterInfo(AnnotatedItem accessorOrCtor) {
		return null;
	}
	public Object findInjector(AnnotatedItem accessorOrCtor) {
		return null;
	}

	public Object findNullSerializer(AnnotatedItem a) { return null; }

	public Object findValueInstantiator(AnnotatedClassItem ac) { return null; }

	public Boolean findIsGetter(TypedMember a) { return null; }

	public boolean hasAnyGetter(TypedMember a) { return false; }
	
	/**
	 * Tells whether the given annotation is handled by this introspector.
	 */
	public boolean isHandled(Annotation ann) { return false; }

	/**
	 * Checks whether the given element has the specified annotation.
	 */
	public boolean hasAnnotation(AnnotatedItem accessor,
			Class<? extends Annotation> annotationClass) {
		return accessor.hasAnnotation(annotationClass);
	}
	
	 public boolean hasCreatorAnnotation(AnnotatedItem a) { return false; }

	/**
	 * Both annotation checks pass the question to the element itself, so they give real answers
	 * without an override.
	 */
	public boolean hasAnyAnnotation(AnnotatedItem a,
			Class<? extends Annotation>[] annoClasses) {
		return a.hasAnyAnnotation(annoClasses);
	}
	
	public boolean hasRequiredMarker(AnnotatedMethodItem param) { return false; }

	public boolean isValueProperty(AnnotatedMethodItem method) { return false; }

	public Boolean findIsPropertyRequired(TypedMember member) { return null; }
	
	public InclusionRule.Value findInclusion(AnnotatedItem a) { return null; }

	public InclusionRule.Value findContentInclusion(AnnotatedItem a) { return null; }

	/**
	 * Returns the checker unchanged.
	 */
	public AccessChecker<?> findAutoDetectVisibility(AnnotatedClassItem a,
			AccessChecker<?> checker) { return checker; }

	/**
	 * The default adds nothing and leaves the list as it is.
	 */
	public void addExtraProperties(MapperConfig<?> config, AnnotatedClassItem ac,
			List<PropertyWriter> properties) {}

}
