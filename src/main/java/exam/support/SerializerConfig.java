/*
 * Holds five arrays of serialization extension points and replaces any null argument with a shared
 * default. Filters, annotators, modifiers and handlers default to empty arrays, and serializers
 * defaults to a one-element array holding a DefaultSerializerSource. The no-argument constructor
 * therefore gives the configuration in which every array is a default.
 */
package exam.support;

import java.io.Serializable;

public class SerializerConfig
	implements Serializable
{
    /*
    /**********************************************************************
    /* Constants
    /**********************************************************************
     */

    public final static ConfigFilter[] EMPTY_FILTERS = new ConfigFilter[0];

    public final static ConfigAnnotator[] EMPTY_ANNOTATORS = new ConfigAnnotator[0];
    
    public final static ValueModifier[] EMPTY_MODIFIERS = new ValueModifier[0];
    
    public final static ConfigHandler[] EMPTY_HANDLERS = new ConfigHandler[0];
    
    /**
     * Serializers are the only slot whose default is not empty.
     */
    public final static SerializerSource[] DEFAULT_SERIALIZERS = new SerializerSource[] {
    	new DefaultSerializerSource()
    };
    
    /*
    /**********************************************************************
    /* Data
    /**********************************************************************
     */
    
    public final ConfigFilter[] filters;
    
    public final ConfigAnnotator[] annotators;
    
    public final ValueModifier[] modifiers;
    
    public final ConfigHandler[] handlers;
    
    public final SerializerSource[] serializers;

    /*
    /**********************************************************************
    /* Life-cycle
    /**********************************************************************
     */
	
    public SerializerConfig() {
    	// Passing null for every argument gives each field its default.
    	this(null, null, null, null, null);
    }
    
	// Null arguments fall back to the shared defaults.
	public SerializerConfig(ConfigFilter[] filters, SerializerSource[] serializers,
			ConfigAnnotator[] annotators, ValueModifier[] modifiers,
			ConfigHandler[] handlers) {
		// Arrays that are passed in are stored as they are, and the defaults are shared, so
		// writing into DEFAULT_SERIALIZERS would change every instance built without serializers.
		this.filters = (filters == null) ? EMPTY_FILTERS : filters;
		// Note the argument order: serializers is the second parameter, not the last.
		this.serializers = (serializers == null) ? DEFAULT_SERIALIZERS : serializers;
		this.annotators = (annotators == null) ? EMPTY_ANNOTATORS : annotators;
		this.modifiers = (modifiers == null) ? EMPTY_MODIFIERS : modifiers;
		this.handlers = (handlers == null) ? EMPTY_HANDLERS : handlers;
		
	}
	
	
}
