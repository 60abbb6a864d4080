/*
 * Registers a Spring service bean, named testUserScoreService, that declares no members, state or
 * behavior.
 */
package com.telmerel.service;

import org.springframework.stereotype.Service;

@Service("testUserScoreService")
public class TestUserScoreService {

}
